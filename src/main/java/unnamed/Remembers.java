package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;

/** RememberSaveableKt under the lowered code's name. */
public final class Remembers {
    private Remembers() {
    }

    /** rememberSaveable(*inputs, init). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object G(Object[] inputs, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
