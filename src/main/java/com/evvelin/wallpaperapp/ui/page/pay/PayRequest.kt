/*
 * Requests the pay screen dispatches: submit an order, then pay it with a chosen method.
 */
package com.evvelin.wallpaperapp.ui.page.pay

sealed class PayRequest {
    data class SubmitOrder(val goodsId: Int?,val shopId: Int?,val type: String?) : PayRequest()

    data class UnifiedPay(val from: String?, val orderId: String?, val payWay: String?) :
        PayRequest()
}
