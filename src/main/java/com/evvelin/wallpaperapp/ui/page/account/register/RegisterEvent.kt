/*
 * Closed set of register-page events: four payload-free signals plus one toast carrying its
 * message text.
 */
package com.evvelin.wallpaperapp.ui.page.account.register

sealed class RegisterEvent {

    object Loading : RegisterEvent()

    object Success : RegisterEvent()

    object NotAgreed : RegisterEvent()

    object Dismiss : RegisterEvent()

    data class ShowToast(val message: String) : RegisterEvent()
}
