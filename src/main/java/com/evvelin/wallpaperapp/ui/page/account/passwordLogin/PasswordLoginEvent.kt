/*
 * Closed set of password-login page events; only ShowMessage carries data, the others are
 * singleton signals.
 */
package com.evvelin.wallpaperapp.ui.page.account.passwordLogin

sealed class PasswordLoginEvent {
    data class ShowMessage(val message: String) : PasswordLoginEvent()
    object ShowPrivacyPolicy : PasswordLoginEvent()
    object LoginSuccess : PasswordLoginEvent()
    object DismissLoadingDialog : PasswordLoginEvent()
    object ShowLoadingDialog : PasswordLoginEvent()
}
