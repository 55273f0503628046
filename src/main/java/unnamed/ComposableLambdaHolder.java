package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A real ComposableLambda under the names of composable content that the lowered code passes on
 * (BinaryFunction, ContentLambda, g82...). Its block is the lowered lambda behind an adapter that
 * wraps the composer first (see Composer.wrap).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ComposableLambdaHolder implements BinaryFunction, Callback2, ComposerLambda, unnamed.Function2, NodeSetter,
        TwoArgFunction, g82, q92, ComposableFunction2, ContentLambda, unnamed.Function3, TernaryFunction, h82, r92,
        ComposableFunction4, unnamed.Function4, Lambda4, LazyItemBody, s92, Lambda2, Lambda3, ComposableContent, TileItem, SimpleContentLambda {
    public final ComposableLambda real;

    public ComposableLambdaHolder(ComposableLambda real) {
        this.real = real;
    }

    /** new ComposableLambdaImpl(key, tracked, block), as ComposableBlock makes it. */
    public ComposableLambdaHolder(int key, boolean tracked, Object block) {
        this(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, adapt(block)));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) real).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) real).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) real).invoke(p1, p2, composer, changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComposableLambdaHolder && ((ComposableLambdaHolder) other).real == real;
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    /** The block the real lambda calls: it wraps the composer, then runs the lowered lambda. */
    static Object adapt(Object block) {
        return new Adapter(block);
    }

    /**
     * The real lambda casts its block to the arity it is invoked with, and Kotlin checks that cast
     * by the block's arity (FunctionBase), so the adapter reports the arity of the lowered lambda.
     */
    private static final class Adapter implements Function2, Function3, Function4, kotlin.jvm.internal.FunctionBase {
        private final Object block;

        Adapter(Object block) {
            this.block = block;
        }

        @Override
        public int getArity() {
            if (block instanceof kotlin.jvm.internal.FunctionBase) {
                return ((kotlin.jvm.internal.FunctionBase) block).getArity();
            }
            return block instanceof Function2 ? 2 : block instanceof Function3 ? 3 : 4;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return ((Function2) block).invoke(Composer.wrap((androidx.compose.runtime.Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return ((Function3) block).invoke(p1, Composer.wrap((androidx.compose.runtime.Composer) composer), changed);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return ((Function4) block).invoke(p1, p2, Composer.wrap((androidx.compose.runtime.Composer) composer), changed);
        }
    }
}
