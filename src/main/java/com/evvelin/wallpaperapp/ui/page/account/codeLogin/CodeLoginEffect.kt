/*
 * One-off UI effects for the code-login screen; only ShowToast carries data, and the rest are
 * parameterless signals.
 */
package com.evvelin.wallpaperapp.ui.page.account.codeLogin

sealed class CodeLoginEffect {
    data class ShowToast(val message: String) : CodeLoginEffect()
    object ShowLoading : CodeLoginEffect()
    object HideLoading : CodeLoginEffect()
    object AgreementRequired : CodeLoginEffect()
    object CodeSent : CodeLoginEffect()
    object CloseScreen : CodeLoginEffect()
}
