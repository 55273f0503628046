/*
 * Holds Compose layout-node setters and alignment values in static fields, each read once when the
 * class loads, so callers fetch them without going through the Companion objects.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's setters and the alignments under the second obfuscated build's merged name. */
public final class aj1 {
    /**
     * The four ComposeUiNode setters that a layout's composition applies to the node it emits:
     * modifier, composition locals, measure policy and composite key hash.
     */
    public static final Function2 C = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 D = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 E = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 F = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** TopStart. */
    public static final Alignment d = Alignment.Companion.getTopStart();
    /** Center. */
    public static final Alignment h = Alignment.Companion.getCenter();
    /** BottomCenter. */
    public static final Alignment l = Alignment.Companion.getBottomCenter();
    /** CenterVertically. */
    public static final b20 p = Alignment.Companion.getCenterVertically()::align;
    /** Start. */
    public static final a20 r = Alignment.Companion.getStart()::align;

    private aj1() {
    }
}
