/*
 * Composable body of the host key prompt. It captures the previously known key, the host label and
 * the key just presented, and when invoked it renders their details in the dialog's column scope.
 */
package unnamed;

import de.dalbevik.needafile.security.KnownHosts;
import de.dalbevik.needafile.servers.HostKeyPromptKt;

/** The host key prompt's body (a dialog hands its real ColumnScope, given on as a ColumnScope). */
@SuppressWarnings("rawtypes")
public final class HostKeyDetailsContent implements kotlin.jvm.functions.Function3 {
    private final KnownHosts.HostKey previous;
    private final String hostLabel;
    private final KnownHosts.HostKey presented;

    public HostKeyDetailsContent(KnownHosts.HostKey previous, String hostLabel, KnownHosts.HostKey presented, byte kind) {
        this.previous = previous;
        this.hostLabel = hostLabel;
        this.presented = presented;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // If the scope is already the wrapper, it is used as is. Otherwise it must be a foundation
        // ColumnScope, which gets wrapped. Anything else throws ClassCastException.
        ColumnScope columnScope = scope instanceof ColumnScope ? (ColumnScope) scope : new ColumnScope((androidx.compose.foundation.layout.ColumnScope) scope);
        // The composer must be a ComposeScope and the flags an Integer.
        return HostKeyPromptKt.renderHostKeyDetailsContent$lambda$19(previous, hostLabel, presented, columnScope, (ComposeScope) composer, (Integer) changed);
    }
}
