/*
 * Nullable holder for an order amount, a cancel time and a list of payment options.
 */
package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

@Keep
data class PayWayBean(
    val cancel_time: Int?,
    val order_amount: String?,
    val pay_way: List<PayWay>?
) {
    /**
     * isChoose is the only var field, defaulting to false, so its choice flag can be toggled in
     * place.
     */
    @Keep
    data class PayWay(
        val code: String?,
        val extra: String?,
        val id: Int?,
        val image: String?,
        val name: String?,
        val pay_way: Int?,
        val short_name: String?,
        val sort: Int?,
        val status: Int?,
        var isChoose: Boolean? = false
    )
}
