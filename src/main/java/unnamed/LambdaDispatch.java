/*
 * One Function2 class serves three lock pad composable bodies. It picks which one to run by the
 * kind byte fixed at construction.
 */
package unnamed;

import de.dalbevik.needafile.security.ComposableSingletons$LockPadsKt;

/** The app's compiled composable bodies of the lock pad's singletons: 20 backspace icon, 21 zero key, 22 OK icon. */
@SuppressWarnings("rawtypes")
public final class LambdaDispatch implements kotlin.jvm.functions.Function2 {
    private final byte kind;

    public LambdaDispatch(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both arguments are cast without a check: composer must be a Composer and changed an
        // Integer.
        switch (kind) {
            case 20: return ComposableSingletons$LockPadsKt.backspaceIcon((Composer) composer, (Integer) changed);
            case 21: return ComposableSingletons$LockPadsKt.zeroKey((Composer) composer, (Integer) changed);
            case 22: return ComposableSingletons$LockPadsKt.okButton((Composer) composer, (Integer) changed);
            // Any kind outside 20 to 22 fails only when invoked, not when constructed.
            default: throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
