/*
 * Actions the settings screen sends to SettingsViewModel.onViewAction.
 */
package com.evvelin.wallpaperapp.ui.page.mine.settings

sealed class ViewAction {
    object Logout : ViewAction()
}
