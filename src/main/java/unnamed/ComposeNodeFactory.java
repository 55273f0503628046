package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under BrowserLayoutKt's name (NodeFactories holds it). */
@SuppressWarnings("rawtypes")
public final class ComposeNodeFactory {
    public static final Function0 n2 = NodeFactories.LAYOUT_NODE;
    /** ComposeUiNode's companion, which SaveAsSheetKt only null-checks. */
    public static final Object b = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeNodeFactory() {
    }
}
