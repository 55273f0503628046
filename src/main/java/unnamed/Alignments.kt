package unnamed

import androidx.compose.ui.Alignment

/** Box alignments and ComposeUiNode's setters under another set of the lowered code's names (UiConstants holds the setters). */
object Alignments {
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val CenterEnd: Alignment = Alignment.CenterEnd
    @JvmField val CenterStart: Alignment = Alignment.CenterStart
    @JvmField val SetMeasurePolicy: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_MEASURE_POLICY
    @JvmField val SetResolvedCompositionLocals: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_LOCALS
    @JvmField val SetCompositeKeyHash: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_KEY_HASH
    @JvmField val SetModifier: NodeSetter<Any?, Any?, Any?> = UiConstants.SET_MODIFIER
}
