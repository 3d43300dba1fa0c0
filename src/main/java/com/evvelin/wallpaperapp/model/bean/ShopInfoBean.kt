/*
 * Holds a shop's profile: display images, description, counts, rating, and buy and follow status,
 * with every property nullable.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

/**
 * Only shop_follow_status is a var, so follow state can be updated on an existing instance.
 */
@Keep
data class ShopInfoBean(
    val background: String?,
    val banner: String?,
    val cover: String?,
    val customer_image: String?,
    val fans_num: Int?,
    val img_num: Int?,
    val id: Int?,
    val intro: String?,
    val logo: String?,
    val name: String?,
    val on_sale_count: Int?,
    val score: Int?,
    val shop_buy_status: Int?,
    var shop_follow_status: Int?,
    val star: Int?,
    val subscribe_price: String?,
    val type: Int?,
    val type_desc: String?,
    val visited_num: Int?,
)
