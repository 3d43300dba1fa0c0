package com.evvelin.wallpaperapp.ui.page.home

/**
 * The home page keeps no state of its own; its tabs hold the lists.
 */
class HomeUiState
