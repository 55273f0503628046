package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** new ComposableLambdaImpl(key, tracked, block) as the lowered singletons write it. */
public class ComposableBlock extends ComposableLambdaHolder {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }
}
