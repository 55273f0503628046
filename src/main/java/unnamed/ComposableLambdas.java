package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Helpers of the lowered code; each member hands on to the runtime function its callers stand for. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder composable(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** remember for a block the lowered code writes as a Java lambda (composer, changed). */
    @SuppressWarnings("rawtypes")
    public static ComposableLambdaHolder remember(int key, ComposerLambda block, androidx.compose.runtime.Composer composer) {
        return remember(key, (Object) block, composer);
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

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder wrap(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }

    /** rememberComposableLambda(key, true, block): a remembered composable lambda whose block wraps the composer. */
    public static ComposableLambdaHolder create(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new ComposableLambdaHolder(ComposableLambdaKt.rememberComposableLambda(key, true, ComposableLambdaHolder.adapt(block), composer, 0));
    }
}
