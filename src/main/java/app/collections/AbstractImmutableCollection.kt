package app.collections

import java.util.AbstractCollection

/**
 * Read-only base class. AbstractCollection's add throws UnsupportedOperationException.
 */
public abstract class AbstractImmutableCollection<E> : AbstractCollection<E>(), MutableCollection<E> {
    abstract override val size: Int
}
