package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

/**
 * The signed-in user (login answers and api/user/center). The profile fields are var: the screens
 * change them after an edit and store the user again.
 */
@Keep
data class UserBean(
    val token: String? = null,
    var avatar: String? = null,
    var nickname: String? = null,
    val sn: String? = null,
    val user_money: String? = null,
    val follow_num: Int? = null,
    val buy_num: Int? = null,
    val collect_num: Int? = null,
    var mobile: String? = null,
    var sex: String? = null,
    var info: String? = null,
    var lang: String? = null
)
