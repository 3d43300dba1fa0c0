package com.evvelin.wallpaperapp.ui.page.change.list

/**
 * Delivered in lists through events; Reset ends every request.
 */
sealed class UiEvent {

    data class ShowToast(val message: String) : UiEvent()

    object Reset : UiEvent()

    object Dismiss : UiEvent()

    data class DelSuccess(val ids: List<Int>) : UiEvent()
}
