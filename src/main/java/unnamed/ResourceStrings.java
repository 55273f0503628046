package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource as the lowered code calls it (over the host's Resources). */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String stringResource(androidx.compose.runtime.Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
