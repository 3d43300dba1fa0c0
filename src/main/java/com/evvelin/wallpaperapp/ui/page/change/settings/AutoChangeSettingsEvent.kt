package com.evvelin.wallpaperapp.ui.page.change.settings

/**
 * One-shot events from the view model; the fragment's when handles every case.
 */
sealed class AutoChangeSettingsEvent {
    object RefreshEvent :AutoChangeSettingsEvent()
    object FinishEvent :AutoChangeSettingsEvent()
    data class ShowToast(val message :String) :AutoChangeSettingsEvent()
}
