package com.evvelin.wallpaperapp.ui.page.preview

/**
 * The preview page keeps no state of its own.
 */
class PreviewUiState
