package com.evvelin.wallpaperapp.ui.page.mine.mobile

/**
 * The new number and the code as typed; canNext while both are filled in.
 */
data class ChangeMobileUiState(val mobile: String = "", val code: String = "", val canNext: Boolean = false)
