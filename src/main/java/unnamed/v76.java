package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater under the first obfuscated build's name (kd6's), on the node the lowered code emits. */
@SuppressWarnings("rawtypes")
public final class v76 {
    private v76() {
    }

    /** Updater.set(value, setter). */
    public static void l(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        kd6.m(composer, setter, value);
    }

    /** Updater.reconcile, which follows the key hash. */
    public static void j(androidx.compose.runtime.Composer composer) {
        kd6.k(composer);
    }
}
