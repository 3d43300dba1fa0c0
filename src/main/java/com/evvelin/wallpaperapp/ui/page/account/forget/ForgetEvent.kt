package com.evvelin.wallpaperapp.ui.page.account.forget

/**
 * One-off events of the password-reset screen: loading, messages, the code countdown and closing.
 */
sealed class ForgetEvent {
    /**
     * These objects carry no data; each is one shared instance, so any two of the same kind are
     * equal.
     */
    object ShowLoading : ForgetEvent()
    object HideLoading : ForgetEvent()
    data class ShowToast(val message: String) : ForgetEvent()
    object StartCountdown : ForgetEvent()
    object CloseScreen : ForgetEvent()
}
