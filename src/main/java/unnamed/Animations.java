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
}
