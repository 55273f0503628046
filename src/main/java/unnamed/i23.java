package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under the second obfuscated build's name. */
public final class i23 {
    public static final Function0 n2 = ComposeUiNode.Companion.getConstructor();

    private i23() {
    }
}
