/*
 * One-shot signals the activity acts on once each: loading on or off, a toast message, the code
 * countdown and the jump to login.
 */
package com.evvelin.wallpaperapp.ui.page.mine.password

// Effect基类（一次性事件）
sealed class UpdatePasswordEvent {
    object ShowLoadingEvent : UpdatePasswordEvent()
    object DismissLoadingEvent : UpdatePasswordEvent()
    data class ShowToast(val message: String) : UpdatePasswordEvent()
    object StartCountdownEvent : UpdatePasswordEvent()
    object NavigateToLoginEvent : UpdatePasswordEvent()
}
