package unnamed;

import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** An R8-merged holder under the lowered code's name: updateChangedFlags, and the vaults symbol (Material's outlined Lock). */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Kotlin's throwIndexOverflow: an index past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Modifier.border(width, color, shape). */
    public static ModifierCompanion border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return BorderModifiers.border(modifier, width, color, shape);
    }

    public static int updateChangedFlags(int flags) {
        return ComposeFlags.updateChangedFlags(flags);
    }

    public static ImageVector vaultIcon() {
        return LockKt.getLock(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
