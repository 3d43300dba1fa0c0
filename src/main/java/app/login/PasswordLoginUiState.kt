/*
 * Immutable password-login form state; every field defaults to empty or false.
 */
package app.login

data class PasswordLoginUiState(
    val phone: String = "", // 账号
    val password: String = "", // 密码
    val canLogin: Boolean = false, // 是否允许登录
    val agreementChecked: Boolean = false, // 是否同意协议
)
