/*
 * Closed set of password-login inputs; field edits carry the new text, the singleton objects carry
 * nothing.
 */
package com.evvelin.wallpaperapp.ui.page.account.passwordLogin

sealed class PasswordLoginAction {
    data class PhoneChanged(val phone: String) : PasswordLoginAction()
    data class PasswordChanged(val password: String) : PasswordLoginAction()
    object ToggleAgreement : PasswordLoginAction()
    object TapLogin : PasswordLoginAction()

    /**
     * The code may arrive as null.
     */
    data class WechatCodeReceived(val code: String?) : PasswordLoginAction()
}
