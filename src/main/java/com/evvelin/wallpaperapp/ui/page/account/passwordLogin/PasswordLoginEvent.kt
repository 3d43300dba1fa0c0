package com.evvelin.wallpaperapp.ui.page.account.passwordLogin

/**
 * Sealed: an exhaustive when must cover all five, both loading cases included.
 */
sealed class PasswordLoginEvent {
    data class ShowToast(val message: String) : PasswordLoginEvent()
    object ShowPrivacyPolicy : PasswordLoginEvent()
    object LoginSuccess : PasswordLoginEvent()
    object ShowLoading : PasswordLoginEvent()
    object ShowLoadingDialog : PasswordLoginEvent()
}
