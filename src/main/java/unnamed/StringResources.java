package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.FileCopyKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * An R8-merged holder under the lowered code's name; here the icon getters of FileAction (Material's
 * outlined icons).
 */
public final class StringResources {
    private StringResources() {
    }

    public static ImageVector copyToIcon() {
        return FileCopyKt.getFileCopy(Icons.Outlined.INSTANCE);
    }

    public static ImageVector propertiesIcon() {
        return InfoKt.getInfo(Icons.Outlined.INSTANCE);
    }
}
