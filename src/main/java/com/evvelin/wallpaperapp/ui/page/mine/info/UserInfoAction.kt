package com.evvelin.wallpaperapp.ui.page.mine.info

/**
 * Events sent to the screen. Loading follows every finished request, and Dismiss comes before the
 * sex request.
 */
sealed class UserInfoAction {

    object Loading : UserInfoAction()

    object Dismiss : UserInfoAction()

    /**
     * Show toast info
     * @param message The content.
     */
    data class ShowToast(val message: String) : UserInfoAction()

    /**
     * 更新性别
     */
    object SexUpdated : UserInfoAction()

    /**
     * 更新头像
     */
    object HeaderUpdated : UserInfoAction()
}
