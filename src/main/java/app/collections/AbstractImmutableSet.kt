package app.collections

import java.util.AbstractSet

/**
 * Read-only base class. AbstractSet's add throws UnsupportedOperationException.
 */
public abstract class AbstractImmutableSet<E> : AbstractSet<E>(), MutableSet<E> {
    abstract override val size: Int
}
