package com.evvelin.wallpaperapp.ui.page.mine.cancelaccount

/**
 * Whether the agreement is ticked, and whether the cancel button may be pressed.
 */
data class UserCancelAccountState(val agreementChecked: Boolean = false, val canCancel: Boolean = false)
