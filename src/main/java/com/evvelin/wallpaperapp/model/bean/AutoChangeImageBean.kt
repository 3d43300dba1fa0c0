/*
 * Record for one auto-change image; only isChoose is mutable, and it defaults to unselected.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class AutoChangeImageBean(
    val create_time: String?,
    val goods_id: Int?,
    val shop_id: Int?,
    val url: String?,
    var isChoose: Boolean = false
)
