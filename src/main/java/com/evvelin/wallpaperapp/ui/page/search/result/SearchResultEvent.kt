package com.evvelin.wallpaperapp.ui.page.search.result

/**
 * One-off events the search result page reacts to, such as toasts.
 */
sealed class SearchResultEvent {

    object ClearEvent : SearchResultEvent()

    object CancelEvent : SearchResultEvent()

    data class ShowToast(var message: String) : SearchResultEvent()

}
