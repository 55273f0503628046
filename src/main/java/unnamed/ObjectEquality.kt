package unnamed

/** Helpers of the lowered code (Intrinsics and layout modifiers); each member hands on to what its callers stand for. */
object ObjectEquality {
    /** Intrinsics.areEqual: null-safe equals. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b
}
