package unnamed

/**
 * Stands for androidx.collection.ArraySet's iterator (R8 names): the element iterator over a set's snapshot.
 */
class rr(set: Collection<*>) : Iterator<Any?> {
    private val items = set.toList().iterator()

    override fun hasNext(): Boolean = items.hasNext()

    override fun next(): Any? = items.next()
}
