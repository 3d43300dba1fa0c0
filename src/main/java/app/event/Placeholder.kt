package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Event without payload.
 */
object Placeholder : LiveEvent
