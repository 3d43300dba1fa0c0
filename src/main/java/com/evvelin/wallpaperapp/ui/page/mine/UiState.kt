package com.evvelin.wallpaperapp.ui.page.mine

/**
 * The state of the mine screens that keep nothing but their events (profile, settings, wallet, distribution).
 */
class UiState
