package com.evvelin.wallpaperapp.ui.page.search

/**
 * One-off signals for the record list, sent in show, dismiss order.
 */
sealed class SearchInputEvent{
    data class ShowToast(
        val message: String
    ): SearchInputEvent()
    /**
     * An object, so every dismiss is one shared instance equal to the last.
     */
    object DismissLoading: SearchInputEvent()
    object ShowLoading: SearchInputEvent()
}
