/*
 * Holds, as static fields, the node setters and alignments used when emitting layout nodes. The
 * first group copies UiConstants values; the single-letter group aliases those setters or wraps
 * Alignment.Companion values in Alignment2D. Static fields initialise in text order, so each alias
 * reads a setter already assigned above it.
 */
package unnamed;

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (UiConstants holds them). */
public final class ComposeKeys {
    public static final NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
    public static final NodeSetter setCompositionLocals = UiConstants.SET_LOCALS;
    public static final NodeSetter setCompositeKeyHash = UiConstants.SET_KEY_HASH;
    public static final NodeSetter setModifier = UiConstants.SET_MODIFIER;
    public static final HorizontalAlignment start = UiConstants.START;
    public static final HorizontalAlignment centerHorizontally = UiConstants.CENTER_HORIZONTALLY;
    public static final VerticalAlignment top = UiConstants.TOP;
    public static final VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
    public static final BoxAlignment topStart = UiConstants.TOP_START;
    public static final BoxAlignment topEnd = UiConstants.TOP_END;
    public static final BoxAlignment center = UiConstants.CENTER;

    private ComposeKeys() {
    }

    /** The same setters and alignments under BrowserLayoutKt's names. */
    public static final NodeSetter C = setModifier;
    public static final NodeSetter D = setCompositionLocals;
    public static final NodeSetter E = setMeasurePolicy;
    public static final NodeSetter F = setCompositeKeyHash;
    /**
     * These three wrap Alignment.Companion values directly instead of reusing UiConstants, so each
     * is a new Alignment2D instance distinct from the fields above.
     */
    public static final Alignment2D d = new Alignment2D(androidx.compose.ui.Alignment.Companion.getTopStart());
    public static final Alignment2D h = new Alignment2D(androidx.compose.ui.Alignment.Companion.getCenter());
    public static final Alignment2D m = new Alignment2D(androidx.compose.ui.Alignment.Companion.getTopCenter());
    /**
     * p holds Compose's own Alignment.Vertical, not the VerticalAlignment type that top has.
     */
    public static final androidx.compose.ui.Alignment.Vertical p = androidx.compose.ui.Alignment.Companion.getCenterVertically();
}
