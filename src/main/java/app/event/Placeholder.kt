package app.event

import java.io.Serializable

/**
 * Event without payload.
 */
object Placeholder : Serializable
