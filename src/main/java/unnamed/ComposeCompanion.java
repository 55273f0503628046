/*
 * Holds ComposeUiNode.Companion in the static field b for static access.
 */
package unnamed;

/** ComposeUiNode.Companion under BrowserLayoutKt's name. */
public final class ComposeCompanion {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion b = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeCompanion() {
    }
}
