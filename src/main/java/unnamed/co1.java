package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** ui's StringResources under the second obfuscated build's name. */
public final class co1 {
    private co1() {
    }

    /** stringResource(id). */
    public static String N(androidx.compose.runtime.Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
