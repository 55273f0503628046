package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode under the first obfuscated build's name: b is its companion (gn0's). */
public final class bo0 {
    public static final ComposeUiNode.Companion b = gn0.b;

    private bo0() {
    }
}
