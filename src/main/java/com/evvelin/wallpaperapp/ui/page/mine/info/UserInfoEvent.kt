package com.evvelin.wallpaperapp.ui.page.mine.info

/**
 * Events sent to the screen. HideLoading follows every finished request, and ShowLoading comes before the
 * sex request.
 */
sealed class UserInfoEvent {

    /**
     * Can arrive with no ShowLoading before it, so hiding must work when nothing is shown.
     */
    object HideLoading : UserInfoEvent()

    /**
     * Being an object, every ShowLoading is the same instance and equals the one before.
     */
    object ShowLoading : UserInfoEvent()

    /**
     * Show toast info
     * @param message The content.
     */
    data class ShowToast(val message: String) : UserInfoEvent()

    /**
     * 更新性别
     */
    object SexUpdated : UserInfoEvent()

    /**
     * 更新头像
     */
    object HeaderUpdated : UserInfoEvent()
}
