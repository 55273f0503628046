package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import de.dalbevik.design.components.ComposableSingletons$SubScreenKt;
import dev.chrisbanes.haze.HazeState;

/** A box-scoped composable lambda with one argument of the singletons (kind 1): the sub screen's empty overlay. */
public final class DoubleScopedLambdas implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    private final byte kind;

    public DoubleScopedLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object argument, Object composer, Object changed) {
        return ComposableSingletons$SubScreenKt.invokeEmptySubScreenContentBody((BoxScope) scope, (HazeState) argument, (ComposeScope) composer,
                (Integer) changed);
    }
}
