package app.collections

import java.util.AbstractList

public abstract class AbstractImmutableList<E> : AbstractList<E>(), MutableList<E> {
    abstract override val size: Int
    /**
     * Declared abstract so each subclass decides how removeAt behaves.
     */
    abstract override fun removeAt(index: Int): E
}
