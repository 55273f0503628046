package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** new ComposableLambdaImpl(key, tracked, block) as the lowered singletons write it (a scoped one among them). */
@SuppressWarnings("rawtypes")
public class KeyedComposableLambda extends ComposableLambdaHolder implements ScopedContentLambda {
    public KeyedComposableLambda(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }
}
