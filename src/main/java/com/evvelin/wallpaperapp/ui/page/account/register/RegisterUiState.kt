package com.evvelin.wallpaperapp.ui.page.account.register

/**
 * State of the register screen; register is enabled once phone, password and confirmation are
 * all filled in. inviteCode is sent with the registration.
 */
data class RegisterUiState(
    val phone: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val inviteCode: String = "",
    val canRegister: Boolean = false,
    val passwordShow: Boolean = false,
    val confirmPasswordShow: Boolean = false,
    val agreementChecked: Boolean = false,
)
