package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Helpers of the lowered code; each member hands on to the runtime function its callers stand for. */
public final class ComposableLambda2 extends ComposableLambdaHolder {
    /** A composable lambda made once (the lowered code's new ComposableLambda2(key, tracked, block)). */
    public ComposableLambda2(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder rememberComposableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** Paint(): a new Compose paint. */
    public static androidx.compose.ui.graphics.Paint createPaint() {
        return androidx.compose.ui.graphics.SkiaBackedPaint_skikoKt.Paint();
    }

    /** CharsKt.isWhitespace (R8 merged it into this holder). */
    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** An R8-merged icon getter: the servers symbol (Material's outlined Dns). */
    public static androidx.compose.ui.graphics.vector.ImageVector serverIcon() {
        return androidx.compose.material.icons.outlined.DnsKt.getDns(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** An R8-merged icon getter: the servers symbol of the empty servers page (the same Dns). */
    public static androidx.compose.ui.graphics.vector.ImageVector serversIcon() {
        return serverIcon();
    }
}
