/*
 * Data-class event carrying a goods id that may be null, compared by goodsId.
 */
package app.event

data class CollectEvent(val goodsId: Int?)
