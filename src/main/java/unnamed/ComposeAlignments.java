package unnamed;

/** ComposeUiNode.Companion's node setters (ComposeNodes holds them) and Alignment.Start, under another name of the lowered code. */
public final class ComposeAlignments {
    public static final androidx.compose.ui.Alignment.Horizontal start = ComposeNodes.horizontalAlignment;
    public static final kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeNodes.setMeasurePolicy;
    public static final kotlin.jvm.functions.Function2 setCompositionLocalMap = ComposeNodes.setCompositionLocals;
    public static final kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
    public static final kotlin.jvm.functions.Function2 setModifier = ComposeNodes.setModifier;

    private ComposeAlignments() {
    }
}
