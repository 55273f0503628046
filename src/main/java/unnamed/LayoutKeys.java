/*
 * Reads ComposeUiNode's companion setters and a few alignments once, when the class initializes,
 * into static fields.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's setters and the alignments, under the lowered code's names. */
public final class LayoutKeys {
    public static final Function2 SET_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Alignment.Horizontal ALIGN_START = Alignment.Companion.getStart();
    public static final Alignment.Vertical ALIGN_TOP = Alignment.Companion.getTop();
    /**
     * A method reference to the vertical center's align, adapted to this package's
     * VerticalAlignment interface rather than Compose's Alignment.Vertical.
     */
    public static final VerticalAlignment CENTER_VERTICAL = Alignment.Companion.getCenterVertically()::align;

    private LayoutKeys() {
    }
}
