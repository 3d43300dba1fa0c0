package com.evvelin.wallpaperapp.ui.page.home

/**
 * Retry and Cancel are singletons with no data; only ShowToast carries a payload.
 */
sealed class HomeEffect{
    /**
     * 展示Toast
     */
    data class ShowToast(var message: String) : HomeEffect()

    /**加载重試 */
    object Retry : HomeEffect()

    /**取消加載重試 */
    object Cancel : HomeEffect()
}
