package unnamed

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (UiConstants holds them). */
object LayoutSlots {
    @JvmField val SET_MEASURE_POLICY: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_MEASURE_POLICY
    @JvmField val SET_LOCAL_MAP: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_LOCALS
    @JvmField val SET_KEY_HASH: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_KEY_HASH
    @JvmField val SET_MODIFIER: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_MODIFIER
    @JvmField val CENTER_HORIZONTALLY: HorizontalAlignment = UiConstants.CENTER_HORIZONTALLY
    @JvmField val CENTER: BoxAlignment = UiConstants.CENTER
    @JvmField val TOP_CENTER: BoxAlignment = UiConstants.TOP_CENTER
}
