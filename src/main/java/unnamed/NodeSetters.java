package unnamed;

/** ComposeUiNode's setters and the top-start alignment under LongTextViewKt's names (UiConstants holds them). */
@SuppressWarnings("rawtypes")
public final class NodeSetters {
    public static final NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = UiConstants.SET_LOCALS;
    public static final NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
    public static final NodeSetter setModifier = UiConstants.SET_MODIFIER;
    public static final BoxAlignment topStart = UiConstants.TOP_START;

    private NodeSetters() {
    }
}
