package com.evvelin.wallpaperapp.ui.page.mine.password

/**
 * The four fields as typed, the two visibility toggles, and canForget while all four are filled in.
 */
data class UpdatePasswordState(
    val phone: String = "",
    val code: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val canForget: Boolean = false,
    val passwordShow: Boolean = false,
    val confirmPasswordShow: Boolean = false,
)
