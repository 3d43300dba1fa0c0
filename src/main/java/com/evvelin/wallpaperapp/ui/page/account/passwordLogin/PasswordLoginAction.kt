package com.evvelin.wallpaperapp.ui.page.account.passwordLogin

sealed class PasswordLoginAction {
    data class UpdatePhone(val phone: String) : PasswordLoginAction()
    data class UpdatePassword(val password: String) : PasswordLoginAction()
    object CheckAgreement : PasswordLoginAction()
    object TapLogin : PasswordLoginAction()

    /**
     * code is nullable, so handlers must also accept a null code.
     */
    data class WechatLogin(val code: String?) : PasswordLoginAction()
}
