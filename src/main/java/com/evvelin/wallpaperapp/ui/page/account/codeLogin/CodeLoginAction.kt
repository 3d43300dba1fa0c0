/*
 * Closed set of code-login inputs: data classes carry edited text or a nullable WeChat code, and
 * objects signal one-off taps.
 */
package com.evvelin.wallpaperapp.ui.page.account.codeLogin

sealed class CodeLoginAction {
    data class UpdatePhone(val phone: String) : CodeLoginAction()
    data class UpdateCode(val code: String) : CodeLoginAction()
    object RequestCode : CodeLoginAction()
    object SubmitLogin : CodeLoginAction()
    object ToggleAgreement : CodeLoginAction()
    data class WechatLogin(val code: String?) : CodeLoginAction()
}
