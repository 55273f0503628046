package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;

/** R8's outlines (second obfuscated build): string concatenation, a remembered interaction source and the node's key hash. */
public final class w50 {
    private w50() {
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    /** remember { MutableInteractionSource() } after an empty slot: creates the source and stores it. */
    public static MutableInteractionSource e(androidx.compose.runtime.Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** Updater.set for the node's composite key hash, then reconcile. */
    @SuppressWarnings("rawtypes")
    public static void n(int keyHash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer sameComposer) {
        KeyHashes.setKeyHash(keyHash, composer, setter, sameComposer);
    }
}
