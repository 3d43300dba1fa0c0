package com.evvelin.wallpaperapp.ui.page.home

/**
 * ShowLoading and DismissLoading are singletons with no data; only ShowToast carries a payload.
 */
sealed class HomeEffect{
    /**
     * 展示Toast
     */
    data class ShowToast(var message: String) : HomeEffect()

    /**显示Loading */
    object ShowLoading : HomeEffect()

    /**隐藏Loading */
    object DismissLoading : HomeEffect()
}
