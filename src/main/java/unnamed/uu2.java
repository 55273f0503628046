package unnamed;

import androidx.compose.material.icons.outlined.DnsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Stands for kotlin.text.CharsKt (build B): checkRadix; and for ComposableLambdaKt: rememberComposableLambda. */
public final class uu2 {
    private uu2() {
    }

    public static int j(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static fm0 M(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new fm0(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** The server symbol (Material's outlined Dns). */
    public static ImageVector w() {
        return DnsKt.getDns(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
