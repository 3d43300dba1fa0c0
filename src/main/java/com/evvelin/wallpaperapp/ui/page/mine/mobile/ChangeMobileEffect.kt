/*
 * One-shot signals from the change-mobile view model to its activity. Success makes the activity
 * save the typed phone and close.
 */
package com.evvelin.wallpaperapp.ui.page.mine.mobile

sealed class ChangeMobileEffect {
    data class ShowToast(val message: String) : ChangeMobileEffect()
    object StartCountdown : ChangeMobileEffect()
    object ShowLoading : ChangeMobileEffect()
    object DismissLoading : ChangeMobileEffect()
    object Success: ChangeMobileEffect()
}
