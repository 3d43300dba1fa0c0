/*
 * Defines every input the register screen can send to RegisterViewModel.handleAction; text edits
 * carry the new value, while Register and the toggles carry nothing.
 */
package com.evvelin.wallpaperapp.ui.page.account.register

sealed class RegisterViewAction {
    object Register : RegisterViewAction()

    object ToggleAgreement : RegisterViewAction()
    data class UpdateConfirmPassword(val password: String) : RegisterViewAction()

    object TogglePasswordVisibility : RegisterViewAction()
    data class UpdatePassword(val password: String) : RegisterViewAction()

    object ToggleConfirmPasswordVisibility : RegisterViewAction()

    data class UpdatePhone(val phone: String) : RegisterViewAction()
}
