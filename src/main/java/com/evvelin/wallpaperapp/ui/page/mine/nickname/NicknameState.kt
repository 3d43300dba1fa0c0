package com.evvelin.wallpaperapp.ui.page.mine.nickname

/**
 * The nickname as last typed.
 */
data class NicknameState(val nickname: String = "")
