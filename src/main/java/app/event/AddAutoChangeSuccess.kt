package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * A LiveEvent (so Serializable), posted and observed by its class; goodsId may be null.
 */
data class AddAutoChangeSuccess(val goodsId:Int?):LiveEvent
