/*
 * One-off signals the nickname screen reacts to: loading on or off, a toast, and save success.
 */
package com.evvelin.wallpaperapp.ui.page.mine.nickname

sealed class UiEvent {
    object DismissLoading : UiEvent()
    object ShowLoading : UiEvent()
    data class ShowToast(val message: String) : UiEvent()
    object Saved : UiEvent()
}
