package unnamed;

import kotlin.jvm.functions.Function2;

/** R8's outline of the first obfuscated build (w50's): the node's key hash. */
public final class g50 {
    private g50() {
    }

    /** Updater.set for the node's composite key hash, then reconcile. */
    @SuppressWarnings("rawtypes")
    public static void n(int keyHash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer sameComposer) {
        w50.n(keyHash, composer, setter, sameComposer);
    }
}
