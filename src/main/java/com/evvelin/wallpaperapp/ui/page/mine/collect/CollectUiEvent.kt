/*
 * One-off view model signals for the loading dialog and toast messages.
 */
package com.evvelin.wallpaperapp.ui.page.mine.collect

sealed class CollectUiEvent {
    object ShowLoading : CollectUiEvent()
    object HideLoading : CollectUiEvent()
    data class ShowToast(val message: String) : CollectUiEvent()
}
