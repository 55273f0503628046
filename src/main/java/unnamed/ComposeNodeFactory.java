package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under BrowserLayoutKt's name (NodeFactories holds it). */
@SuppressWarnings("rawtypes")
public final class ComposeNodeFactory {
    public static final Function0 n2 = NodeFactories.LAYOUT_NODE;

    private ComposeNodeFactory() {
    }
}
