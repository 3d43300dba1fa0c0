package com.evvelin.wallpaperapp.ui.page.user

/**
 * One-off events for the user page: dismiss dialog, show loading, show toast, failed load-more.
 */
sealed class UserEvent {

    object DismissDialog : UserEvent()

    object ShowLoading : UserEvent()

    data class ShowToast(val message: String) : UserEvent()

    /** A load-more failed: the page it asked for is asked for again next time. */
    object LoadMoreFailed : UserEvent()

}
