/*
 * Lists every user intent the password-update screen sends to its ViewModel. Field edits carry the
 * new text, while the code request, the two visibility toggles and submit carry no data.
 */
package com.evvelin.wallpaperapp.ui.page.mine.password

sealed class UpdatePasswordAction{
    data class UpdatePhone(val phone: String) : UpdatePasswordAction()
    object GetCodeAction : UpdatePasswordAction()
    data class UpdateCode(val code: String) : UpdatePasswordAction()
    data class UpdatePassword(val password: String) : UpdatePasswordAction()
    object TogglePasswordAction : UpdatePasswordAction()
    data class UpdateConfirmPassword(val password: String) : UpdatePasswordAction()
    object ToggleConfirmPasswordAction : UpdatePasswordAction()
    object SubmitAction : UpdatePasswordAction()
}
