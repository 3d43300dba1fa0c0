package app.collections

/**
 * Represents a value with its index in an iterable collection.
 */
data class IndexedValue<out T>(val index: Int, val value: T)
