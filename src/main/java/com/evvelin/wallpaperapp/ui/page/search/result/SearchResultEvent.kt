/*
 * One-off search-result events: show or dismiss a loading indicator, or show a toast message.
 */
package com.evvelin.wallpaperapp.ui.page.search.result

sealed class SearchResultEvent {

    object ShowLoading : SearchResultEvent()

    object DismissLoading : SearchResultEvent()

    data class ShowToast(var message: String) : SearchResultEvent()

}
