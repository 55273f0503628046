/*
 * Exposes UiConstants' shared node setters and alignments as static constants. Each field copies a
 * reference when the class initializes, so several names point at one object.
 */
package unnamed;

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (UiConstants holds them). */
public final class LayoutDefaults {
    public static final NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = UiConstants.SET_LOCALS;
    public static final NodeSetter setCompositeKeyHash = UiConstants.SET_KEY_HASH;
    public static final NodeSetter setModifier = UiConstants.SET_MODIFIER;
    public static final HorizontalAlignment alignStart = UiConstants.START;
    public static final HorizontalAlignment alignCenterHorizontally = UiConstants.CENTER_HORIZONTALLY;
    public static final VerticalAlignment alignCenterVertically = UiConstants.CENTER_VERTICALLY;
    public static final BoxAlignment alignCenter = UiConstants.CENTER;
    /**
     * Same setter as setCompositeKeyHash. Likewise, start and centerVertically below repeat
     * alignStart and alignCenterVertically.
     */
    public static final NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
    public static final HorizontalAlignment start = UiConstants.START;
    public static final VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
    public static final BoxAlignment topStart = UiConstants.TOP_START;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private LayoutDefaults() {
    }
}
