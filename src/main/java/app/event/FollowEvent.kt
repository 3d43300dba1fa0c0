/*
 * Data-class event carrying a shop id that may be null, compared by shopId.
 */
package app.event

data class FollowEvent(val shopId: Int?)
