/*
 * Holds the current trade order and chosen pay way, both null until set.
 */
package app.pay

import com.evvelin.wallpaperapp.model.bean.PayWayBean
import com.evvelin.wallpaperapp.model.bean.TradeOrderBean

data class PayUiState(val tradeOrderBean:TradeOrderBean?=null, val payWay: PayWayBean?=null)
