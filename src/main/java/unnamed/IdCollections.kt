package unnamed

/** setOf under the lowered code's name. */
object IdCollections {
    @JvmStatic
    fun <T> of(item: T): Set<T> = setOf(item)
}
