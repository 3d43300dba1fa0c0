package app.collections

/**
 * An [Iterable] that wraps an iterator factory and keeps track of the index of each element it returns.
 */
public class IndexingIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    /**
     * Each call wraps a new iterator, so indices restart at zero.
     */
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
