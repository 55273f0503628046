package unnamed;

import kotlin.jvm.functions.Function2;

/** The R8-outlined key-hash update of the lowered layouts under BrowserLayoutKt's name (NodeHelpers holds it). */
@SuppressWarnings("rawtypes")
public final class ComposerUpdate {
    private ComposerUpdate() {
    }

    public static void n(int hash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer same) {
        NodeHelpers.setKeyHash(hash, composer, setter, same);
    }
}
