package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode under the second obfuscated build's name: b is its companion. */
public final class gn0 {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;

    private gn0() {
    }
}
