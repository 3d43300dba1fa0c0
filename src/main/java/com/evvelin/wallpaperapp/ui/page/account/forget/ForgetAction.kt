/*
 * Inputs the password-reset screen sends to its view model: each field edit carries the full new
 * text, while toggles and requests are parameterless objects.
 */
package com.evvelin.wallpaperapp.ui.page.account.forget

sealed class ForgetAction {
    data class UpdatePhone(val phone: String) : ForgetAction()
    data class UpdateCode(val code: String) : ForgetAction()
    object RequestCode : ForgetAction()
    data class UpdatePassword(val password: String) : ForgetAction()
    data class UpdateConfirmPassword(val password: String) : ForgetAction()
    object TogglePassword : ForgetAction()
    object ToggleConfirmPassword : ForgetAction()
    object SubmitForget : ForgetAction()
}
