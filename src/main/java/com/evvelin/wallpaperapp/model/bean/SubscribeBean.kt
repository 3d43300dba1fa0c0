/*
 * Holds one shop subscription: its order and shop ids, display details, and start and end times,
 * all nullable.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class SubscribeBean(
    val end_time: Int?,
    val intro: String?,
    val logo: String?,
    val name: String?,
    val order_id: Int?,
    val shop_id: Int?,
    val start_time: Int?
)
