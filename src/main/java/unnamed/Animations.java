package unnamed;

import androidx.compose.material.icons.outlined.FolderKt;
import androidx.compose.material.icons.outlined.NotificationsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** An R8-merged holder under the lowered code's name; animateFloatAsState, and the files and notifications symbols (Material's outlined Folder, Notifications). */
public final class Animations {
    private Animations() {
    }

    /** animateFloatAsState(target, spec, label), as FloatAnimations calls it. */
    public static ValueHolder animateFloatAsState(float target, Object spec, String label, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return FloatAnimations.animateFloat(target, spec, label, composer, changed, defaults);
    }

    public static ImageVector folderIcon() {
        return FolderKt.getFolder(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    public static ImageVector bellIcon() {
        return NotificationsKt.getNotifications(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** LazyColumn(modifier, state, contentPadding) { content(ListScope) }: the lowered list's other arguments are its defaults. */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, LazyListState state, androidx.compose.foundation.layout.PaddingValues contentPadding,
            Object reverseLayout, Object verticalArrangement, Object horizontalAlignment, boolean userScrollEnabled, Object flingBehavior,
            BodyBuilder content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ListComponents.lazyColumn(modifier, state.real, contentPadding, content, composer, 0);
    }
}
