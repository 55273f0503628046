package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Holder of kotlinx.coroutines functions (R8-merged): d is CoroutineScope(context). */
public final class oj3 {
    private oj3() {
    }

    public static hs0 d(CoroutineContext context) {
        return () -> context;
    }

    /** An R8-merged icon getter: the create symbol (Material's outlined Add). */
    public static androidx.compose.ui.graphics.vector.ImageVector r() {
        return androidx.compose.material.icons.outlined.AddKt.getAdd(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
