/*
 * Wraps the layout node's four setters and nine alignments in the types callers expect, once when
 * the object first loads; each wrapper forwards to the real value.
 */
package unnamed

import androidx.compose.ui.Alignment

/** ComposeUiNode's setters and the alignments under the lowered code's names (see LayoutKeys). */
@Suppress("UNCHECKED_CAST")
object UiConstants {
    @JvmField val SET_MEASURE_POLICY: NodeSetter<Any?, Any?, Any?> = setter(LayoutKeys.SET_POLICY)
    @JvmField val SET_LOCALS: NodeSetter<Any?, Any?, Any?> = setter(LayoutKeys.SET_LOCALS)
    @JvmField val SET_KEY_HASH: NodeSetter<Any?, Any?, Any?> = setter(LayoutKeys.SET_KEY_HASH)
    @JvmField val SET_MODIFIER: NodeSetter<Any?, Any?, Any?> = setter(LayoutKeys.SET_MODIFIER)

    /**
     * Each alignment wrapper is made once here and shared by every reader.
     */
    @JvmField val START: HorizontalAlignment = horizontal(Alignment.Start)
    @JvmField val CENTER_HORIZONTALLY: HorizontalAlignment = horizontal(Alignment.CenterHorizontally)
    @JvmField val TOP: VerticalAlignment = vertical(Alignment.Top)
    @JvmField val CENTER_VERTICALLY: VerticalAlignment = vertical(Alignment.CenterVertically)
    @JvmField val CENTER: BoxAlignment = box(Alignment.Center)
    @JvmField val CENTER_START: BoxAlignment = box(Alignment.CenterStart)
    @JvmField val TOP_CENTER: BoxAlignment = box(Alignment.TopCenter)
    @JvmField val TOP_START: BoxAlignment = box(Alignment.TopStart)
    @JvmField val TOP_END: BoxAlignment = box(Alignment.TopEnd)

    /**
     * The unchecked cast lets any two arguments through; a value of the wrong type fails only
     * inside the real setter when it is invoked.
     */
    private fun setter(real: Function2<*, *, *>): NodeSetter<Any?, Any?, Any?> =
        NodeSetter { node, value -> (real as Function2<Any?, Any?, Any?>).invoke(node, value) }

    /**
     * Kotlin's by forwards the interface members to the real alignment but not equals or hashCode,
     * so a wrapper equals only itself, never Alignment.Start.
     */
    private fun horizontal(real: Alignment.Horizontal): HorizontalAlignment = object : HorizontalAlignment, Alignment.Horizontal by real {}

    private fun vertical(real: Alignment.Vertical): VerticalAlignment = object : VerticalAlignment, Alignment.Vertical by real {}

    private fun box(real: Alignment): BoxAlignment = object : BoxAlignment, Alignment by real {}
}
