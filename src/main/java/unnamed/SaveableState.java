package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;

/** rememberSaveable under the lowered code's name. */
public final class SaveableState {
    private SaveableState() {
    }

    /** rememberSaveable(*inputs, init) with the automatic saver. */
    public static Object rememberSaved(Object[] inputs, kotlin.jvm.functions.Function0<?> init, androidx.compose.runtime.Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
