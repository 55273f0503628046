package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater as BrowserLayoutKt calls it on the node it emits (NodeUpdates holds it). */
@SuppressWarnings("rawtypes")
public final class ComposerUpdater {
    private ComposerUpdater() {
    }

    /** Updater.set(value, setter). */
    public static void l(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        NodeUpdates.set(composer, setter, value);
    }

    /** Updater.reconcile(ApplyOnDeactivatedNodeAssertion). */
    public static void j(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }
}
