package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** new ComposableLambdaImpl(key, tracked, block) as the lowered singletons write it. */
public class bn0 extends ComposableLambdaHolder {
    public bn0(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }
}
