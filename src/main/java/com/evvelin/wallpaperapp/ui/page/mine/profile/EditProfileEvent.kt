/*
 * One-shot UI commands that the view model emits and the profile screen's observer carries out.
 */
package com.evvelin.wallpaperapp.ui.page.mine.profile

sealed class EditProfileEvent {
    object DismissLoading : EditProfileEvent()
    object ShowLoading : EditProfileEvent()
    data class ShowToast(val message: String) : EditProfileEvent()
    object CloseScreen : EditProfileEvent()
}
