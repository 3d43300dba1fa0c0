/*
 * One-off signals for the settings screen: show or hide loading, or show a toast message.
 */
package com.evvelin.wallpaperapp.ui.page.change.settings

sealed class AutoChangeSettingsEvent {
    object HideLoading :AutoChangeSettingsEvent()
    object ShowLoading :AutoChangeSettingsEvent()
    data class ShowToast(val message :String) :AutoChangeSettingsEvent()
}
