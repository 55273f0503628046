/*
 * Runs one of two RecoveryKey loaders, chosen by kind. Each invoke calls the loader again, and
 * nothing is cached here.
 */
package unnamed;

import de.dalbevik.needafile.vault.RecoveryKey;

import kotlin.jvm.functions.Function0;

/** The app's lazy initializers; the kind picks which one runs. */
public final class InitLambda implements Function0<Object> {
    private final byte kind;

    public InitLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return RecoveryKey.loadWords();
            case 2:
                return RecoveryKey.buildIndices();
            default:
                // Any other kind fails only when invoked. For example, kind 3 throws
                // IllegalStateException with the message "InitLambda kind 3".
                throw new IllegalStateException("InitLambda kind " + kind);
        }
    }
}
