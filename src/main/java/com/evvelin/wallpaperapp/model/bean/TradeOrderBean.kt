package com.evvelin.wallpaperapp.model.bean

import androidx.annotation.Keep

/**
 * A submitted order; type is sent as "from" to getPayWay and unifiedPay.
 */
@Keep
data class TradeOrderBean(val order_id: String? = null, val type: String? = null)
