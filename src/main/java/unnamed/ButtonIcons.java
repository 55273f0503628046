package unnamed;

import androidx.compose.material.icons.outlined.CheckKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** An R8-merged holder under the lowered code's name; here the allow symbol (Material's outlined Check). */
public final class ButtonIcons {
    private ButtonIcons() {
    }

    public static ImageVector allowIcon() {
        return CheckKt.getCheck(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
