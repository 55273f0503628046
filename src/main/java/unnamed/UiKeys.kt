/*
 * Exposes four node setters, each wrapped afresh as a UiKey, and four alignments shared with
 * UiConstants.
 */
package unnamed

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (UiConstants holds them). */
@Suppress("UNCHECKED_CAST")
object UiKeys {
    @JvmField val setMeasurePolicy: UiKey<Any?, Any?, Any?> = key(LayoutKeys.SET_POLICY)
    @JvmField val setLocals: UiKey<Any?, Any?, Any?> = key(LayoutKeys.SET_LOCALS)
    @JvmField val setKeyHash: UiKey<Any?, Any?, Any?> = key(LayoutKeys.SET_KEY_HASH)
    @JvmField val setModifier: UiKey<Any?, Any?, Any?> = key(LayoutKeys.SET_MODIFIER)
    /**
     * These reuse UiConstants' objects, so they are identical to its fields.
     */
    @JvmField val start: HorizontalAlignment = UiConstants.START
    @JvmField val top: VerticalAlignment = UiConstants.TOP
    @JvmField val centerVertically: VerticalAlignment = UiConstants.CENTER_VERTICALLY
    @JvmField val topStart: BoxAlignment = UiConstants.TOP_START

    /**
     * Each key is a new lambda, so setMeasurePolicy is not the same object as
     * UiConstants.SET_MEASURE_POLICY, though both call LayoutKeys.SET_POLICY.
     */
    private fun key(real: Function2<*, *, *>): UiKey<Any?, Any?, Any?> =
        UiKey { node, value -> (real as Function2<Any?, Any?, Any?>).invoke(node, value) }
}
