package app.event

import java.io.Serializable

/**
 * Serializable so it can travel where serialization is required; goodsId may be null.
 */
data class AddAutoChangeSuccess(val goodsId:Int?):Serializable
