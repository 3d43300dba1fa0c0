package com.evvelin.wallpaperapp.ui.page.mine

import com.evvelin.wallpaperapp.model.bean.UserBean

/**
 * The user that the Mine tab last fetched.
 */
data class UserState(val userBean: UserBean? = null)
