package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.icons.outlined.FolderKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;

/** foundation's LazyDslKt under the second obfuscated build's name. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ip1 {
    private ip1() {
    }

    /**
     * LazyRow without its reverseLayout (always false); [defaults] in LazyRow's own parameter order,
     * so it is handed on as it is.
     */
    public static void b(androidx.compose.ui.Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Horizontal arrangement,
            Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Function1 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(ModifierCompanion.unwrap(modifier), state, contentPadding, false, arrangement, verticalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, 0, defaults);
    }

    /** The folder symbol (Material's outlined Folder). */
    public static ImageVector q() {
        return FolderKt.getFolder(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** Icons.Outlined.Home (setting the home folder in FolderOptionsSheet). */
    public static ImageVector s() {
        return androidx.compose.material.icons.outlined.HomeKt.getHome(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
