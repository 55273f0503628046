package unnamed;

/** ComposeUiNode's setters and the alignments under another set of the lowered code's names (UiConstants holds them). */
public final class NodeDefaults {
    public static final NodeSetter setPolicy = UiConstants.SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = UiConstants.SET_LOCALS;
    public static final NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
    public static final NodeSetter setModifier = UiConstants.SET_MODIFIER;
    /** Box's default alignment (TopStart). */
    public static final BoxAlignment boxAlignment = UiConstants.TOP_START;
    public static final HorizontalAlignment startAlignment = UiConstants.START;

    private NodeDefaults() {
    }
}
