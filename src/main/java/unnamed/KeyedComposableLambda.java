package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** new ComposableLambdaImpl(key, tracked, block) as the lowered singletons write it. */
public class KeyedComposableLambda extends ComposableLambdaHolder {
    public KeyedComposableLambda(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }
}
