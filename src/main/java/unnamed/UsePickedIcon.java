package unnamed;

import androidx.compose.material.icons.outlined.CheckKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** A lazy icon getter under the lowered code's name: the use-picked symbol (Material's outlined Check). */
public final class UsePickedIcon {
    private UsePickedIcon() {
    }

    public static ImageVector get() {
        return CheckKt.getCheck(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
