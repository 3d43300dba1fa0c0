package com.evvelin.wallpaperapp.ui.page.user

/**
 * One-off events for the user page: dismiss dialog, cancel request, show toast.
 */
sealed class UserEvent {

    object DismissDialog : UserEvent()

    object CancelRequest : UserEvent()

    data class ShowToast(val message: String) : UserEvent()

}
