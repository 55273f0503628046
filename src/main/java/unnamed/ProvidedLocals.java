package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** EffectsKt under the lowered code's name: LaunchedEffect over several keys. */
public final class ProvidedLocals {
    private ProvidedLocals() {
    }

    public static void LaunchedEffect(Object[] keys, Function2 block, androidx.compose.runtime.Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }
}
