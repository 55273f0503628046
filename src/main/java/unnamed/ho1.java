package unnamed;

import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** RecomposeScopeImplKt under the second obfuscated build's name. */
public final class ho1 {
    private ho1() {
    }

    /** updateChangedFlags: the changed bits a restarted call passes on. */
    public static int c0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The lock symbol (Material's outlined Lock). */
    public static ImageVector s() {
        return LockKt.getLock(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
