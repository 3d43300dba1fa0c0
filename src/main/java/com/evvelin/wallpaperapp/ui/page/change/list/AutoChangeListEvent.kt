package com.evvelin.wallpaperapp.ui.page.change.list

/**
 * Delivered in lists through events; HideLoading ends every request.
 */
sealed class AutoChangeListEvent {

    data class ShowToast(val message: String) : AutoChangeListEvent()

    object HideLoading : AutoChangeListEvent()

    object ShowLoading : AutoChangeListEvent()

    /**
     * Carries the ids that were deleted, so only those entries are removed from the list.
     */
    data class DelSuccess(val ids: List<Int>) : AutoChangeListEvent()
}
