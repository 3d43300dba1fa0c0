package app.collections

/**
 * An iterator that wraps another iterator and keeps track an index.
 */
public class IndexingIterator<T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0

    /** Returns `true` if the underlying iterator has next element. */
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): IndexedValue<T> {
        // Post-increment gives the first element index 0. The index is taken even if next() then
        // fails.
        val current = index++
        // the counter turns negative once it overflows
        if (current < 0) throwIndexOverflow()
        return IndexedValue(current, iterator.next())
    }
}
