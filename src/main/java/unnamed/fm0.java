package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** new ComposableLambdaImpl(key, tracked, block) as the lowered singletons write it. */
public class fm0 extends ComposableLambdaHolder {
    public fm0(int key, boolean tracked, Object block) {
        super(ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }

    /** A composable lambda made elsewhere (uu2.M). */
    fm0(androidx.compose.runtime.internal.ComposableLambda real) {
        super(real);
    }
}
