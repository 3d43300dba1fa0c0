package com.evvelin.wallpaperapp.ui.page.account.forget

/**
 * State of the password-reset screen; submit is enabled once all four fields are filled in.
 */
data class ForgetState(
    val phone: String = "",
    val code: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val canSubmit: Boolean = false,
    val passwordShow: Boolean = false,
    val confirmPasswordShow: Boolean = false,
)
