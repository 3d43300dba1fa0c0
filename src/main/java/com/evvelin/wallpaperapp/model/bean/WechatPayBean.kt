/*
 * Holds nullable signed payment-request fields; @Keep stops code shrinking from removing or
 * renaming them.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class WechatPayBean(
    val appid: String?,
    val noncestr: String?,
    val `package`: String?,
    val partnerid: String?,
    val prepayid: String?,
    val sign: String?,
    val timestamp: Long?
)
