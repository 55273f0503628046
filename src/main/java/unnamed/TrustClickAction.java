/*
 * Captures a context, the rejection, the presented key and two callbacks, and on invoke hands all
 * five to the prompt's trust routine, whose result it returns.
 */
package unnamed;

import android.content.Context;
import de.dalbevik.needafile.security.KnownHosts;
import de.dalbevik.needafile.servers.HostKeyPromptKt;

/** The host key prompt's confirm: trust the presented key, then dismiss and go on. */
@SuppressWarnings("rawtypes")
public final class TrustClickAction implements UnitCallback {
    private final Context context;
    private final KnownHosts.Rejection rejection;
    private final KnownHosts.HostKey presented;
    private final UnitCallback onDismiss;
    private final UnitCallback onTrust;

    public TrustClickAction(Context context, KnownHosts.Rejection rejection, KnownHosts.HostKey presented, UnitCallback onDismiss, UnitCallback onTrust, byte kind) {
        this.context = context;
        this.rejection = rejection;
        this.presented = presented;
        this.onDismiss = onDismiss;
        this.onTrust = onTrust;
    }

    @Override
    public Object invoke() {
        // The callbacks go in the order dismiss then trust; swapping them in the constructor call
        // would swap the role the routine gives each one.
        return HostKeyPromptKt.trustHostKeyAndNotify$lambda$0(context, rejection, presented, onDismiss, onTrust);
    }
}
