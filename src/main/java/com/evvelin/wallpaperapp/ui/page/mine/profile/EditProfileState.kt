package com.evvelin.wallpaperapp.ui.page.mine.profile

/**
 * The profile text as last typed.
 */
data class EditProfileState(val info: String = "")
