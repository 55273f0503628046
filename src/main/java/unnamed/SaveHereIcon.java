package unnamed;

import androidx.compose.material.icons.outlined.SaveKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** A lazy icon getter under the lowered code's name: the save-here symbol (Material's outlined Save). */
public final class SaveHereIcon {
    private SaveHereIcon() {
    }

    public static ImageVector get() {
        return SaveKt.getSave(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
