package unnamed

import androidx.compose.ui.Alignment

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (UiConstants holds them). */
object LayoutConstants {
    @JvmField val setMeasurePolicy: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_MEASURE_POLICY
    @JvmField val setLocalMap: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_LOCALS
    @JvmField val setKeyHash: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_KEY_HASH
    @JvmField val setCompositeKeyHash: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_KEY_HASH
    @JvmField val setModifier: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_MODIFIER
    @JvmField val centerVertically: VerticalAlignment = UiConstants.CENTER_VERTICALLY
    @JvmField val start: HorizontalAlignment = UiConstants.START
    @JvmField val centerHorizontally: HorizontalAlignment = UiConstants.CENTER_HORIZONTALLY
    @JvmField val center: PositionAlignment = object : PositionAlignment, Alignment by Alignment.Center {}
}
