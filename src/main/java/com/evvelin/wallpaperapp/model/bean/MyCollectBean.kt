/*
 * Record for one collected item with name, image, price and status fields, every one of them
 * nullable.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class MyCollectBean(
    val audit_status: Int?,
    val del: Int?,
    val id: Int?,
    val image: String?,
    val is_valid: Int?,
    val min_price: String?,
    val name: String?,
    val shop_id: Int?,
    val status: Int?
)
