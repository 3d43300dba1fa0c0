/*
 * One-off commands the view model sends to the view, delivered in lists.
 */
package com.evvelin.wallpaperapp.ui.page.main

sealed class UiEvent {
    object ShowLoading : UiEvent()
    data class ShowToast(val message: String) : UiEvent()
    object Dismiss : UiEvent()
}
