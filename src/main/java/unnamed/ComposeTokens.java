package unnamed;

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (UiConstants holds them). */
public final class ComposeTokens {
    public static final NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = UiConstants.SET_LOCALS;
    public static final NodeSetter setCompositeKeyHash = UiConstants.SET_KEY_HASH;
    public static final NodeSetter setModifier = UiConstants.SET_MODIFIER;
    /** Alignment.CenterVertically, a row's cross alignment. */
    public static final VerticalAlignment verticalCenter = UiConstants.CENTER_VERTICALLY;
    /** Alignment.CenterHorizontally, a column's cross alignment. */
    public static final HorizontalAlignment centerAlignment = UiConstants.CENTER_HORIZONTALLY;
    public static final HorizontalAlignment startAlignment = UiConstants.START;
    /** Alignment.Center, a box's content alignment. */
    public static final BoxAlignment contentAlignment = UiConstants.CENTER;

    private ComposeTokens() {
    }
}
