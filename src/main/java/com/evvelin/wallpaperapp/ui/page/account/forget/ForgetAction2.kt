/*
 * Closed set of forget-password page actions; only ShowToast carries data, its message text.
 */
package com.evvelin.wallpaperapp.ui.page.account.forget

sealed class ForgetAction2 {
    object Back: ForgetAction2()
    object Submit: ForgetAction2()
    data class ShowToast(val message: String) : ForgetAction2()
    object Retry : ForgetAction2()
    object Close : ForgetAction2()
}
