package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** RecomposeScopeImplKt under the second obfuscated build's name. */
public final class ho1 {
    private ho1() {
    }

    /** updateChangedFlags: the changed bits a restarted call passes on. */
    public static int c0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Icons.Outlined.Lock (locking a vault in FolderOptionsSheet). */
    public static androidx.compose.ui.graphics.vector.ImageVector s() {
        return androidx.compose.material.icons.outlined.LockKt.getLock(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
