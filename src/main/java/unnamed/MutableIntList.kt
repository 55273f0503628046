package unnamed

/** androidx.collection's MutableIntList under the lowered code's name (the final class is held, not extended). */
class MutableIntList {
    @JvmField val real = androidx.collection.MutableIntList()

    fun add(element: Int): Boolean = real.add(element)

    operator fun contains(element: Int): Boolean = real.contains(element)
}
