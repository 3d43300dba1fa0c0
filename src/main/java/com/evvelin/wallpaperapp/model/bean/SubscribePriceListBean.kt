/*
 * Pairs a goods id and shop summary with the shop's list of subscription price options.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class SubscribePriceListBean(
    val goods_id: String?,
    val shop: Shop?,
    val subscribe_list: List<Subscribe>?
) {
    @Keep
    data class Shop(
        val intro: String?,
        val name: String?,
        val shop_id: Int?,
        val subscribe_price: String?
    )

    /**
     * isChoose is the only mutable field here and defaults to false, so an option can be marked
     * selected in place; it also counts in equals and hashCode.
     */
    @Keep
    data class Subscribe(
        val name: String?,
        val subscribe_price: String?,
        val subscribe_type: String?,
        var isChoose :Boolean?=false
    )
}
