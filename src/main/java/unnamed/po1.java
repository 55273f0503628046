package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** ui's StringResources under the first obfuscated build's name. */
public final class po1 {
    private po1() {
    }

    /** stringResource(id, formatArgs). */
    public static String L(int id, Object[] formatArgs, androidx.compose.runtime.Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}
