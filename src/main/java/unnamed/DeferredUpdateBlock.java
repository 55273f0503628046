/*
 * Captures HostKeyPrompt's arguments and the change flags of the first call so that the composer
 * can run this content again. invoke forwards them, with the new composer and force flags, to
 * HostKeyPromptKt's generated restart lambda.
 */
package unnamed;

import de.dalbevik.needafile.remote.HostKeyException;
import de.dalbevik.needafile.servers.HostKeyPromptKt;

/** The restart block of HostKeyPrompt. */
@SuppressWarnings("rawtypes")
public final class DeferredUpdateBlock implements kotlin.jvm.functions.Function2 {
    private final HostKeyException exception;
    private final UnitCallback onTrust;
    private final UnitCallback onDismiss;
    private final int changed;

    public DeferredUpdateBlock(HostKeyException exception, UnitCallback onTrust, UnitCallback onDismiss, int changed, byte kind) {
        this.exception = exception;
        this.onTrust = onTrust;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // force must be a boxed Integer; the captured changed value is passed as it was stored and
        // is separate from force.
        return HostKeyPromptKt.showHostKeyPromptContent$lambda$1(exception, onTrust, onDismiss, changed, (ComposeScope) composer, (Integer) force);
    }
}
