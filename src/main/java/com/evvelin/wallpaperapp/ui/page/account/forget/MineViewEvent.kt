package com.evvelin.wallpaperapp.ui.page.account.forget

/**
 * One-off events of the password-reset screen: loading, messages, the code countdown and closing.
 */
sealed class MineViewEvent {
    object ShowLoading : MineViewEvent()
    object HideLoading : MineViewEvent()
    data class ShowToast(val message: String) : MineViewEvent()
    object StartCountdown : MineViewEvent()
    object CloseScreen : MineViewEvent()
}
