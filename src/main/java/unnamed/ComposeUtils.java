package unnamed;

import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** An R8-merged holder under the lowered code's name: updateChangedFlags, and the vaults symbol (Material's outlined Lock). */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static ImageVector vaultIcon() {
        return LockKt.getLock(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
