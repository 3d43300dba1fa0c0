package com.evvelin.wallpaperapp.ui.page.account.codeLogin

/**
 * State of the code-login screen; login is enabled once phone and code are both filled in.
 */
data class CodeLoginUiState(
    val phone: String = "",
    val code: String = "",
    val canLogin: Boolean = false,
    val agreementChecked: Boolean = false,
)
