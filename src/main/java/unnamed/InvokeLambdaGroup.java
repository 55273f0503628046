/*
 * Forwards the captured digit callback to LockPadsKt.invokeZeroKey when invoked.
 */
package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The app's compiled lambda that enters the digit 0 (kind 2). */
@SuppressWarnings("rawtypes")
public final class InvokeLambdaGroup implements Action {
    private final BodyBuilder onDigits;
    private final byte kind;

    public InvokeLambdaGroup(BodyBuilder onDigits, byte kind) {
        this.onDigits = onDigits;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 2 has a target. Any other kind is accepted at construction but throws
        // IllegalStateException on invoke.
        if (kind != 2) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return LockPadsKt.invokeZeroKey(onDigits);
    }
}
