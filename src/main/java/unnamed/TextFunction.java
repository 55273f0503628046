/*
 * Picks, by the kind byte fixed at construction, which RecoveryKey string function a call runs.
 */
package unnamed;

import de.dalbevik.needafile.vault.RecoveryKey;

import kotlin.jvm.functions.Function1;

/** The app's compiled text lambdas; the kind picks which one runs. */
public final class TextFunction implements Function1<Object, Object> {
    private final byte kind;

    public TextFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 19:
                return RecoveryKey.trimWord((String) value);
            case 20:
                return RecoveryKey.isNonEmpty((String) value);
            // Kinds 19 and 20 cast the value to String. Any other kind throws; for example, kind 3
            // gives "TextFunction kind 3".
            default:
                throw new IllegalStateException("TextFunction kind " + kind);
        }
    }
}
