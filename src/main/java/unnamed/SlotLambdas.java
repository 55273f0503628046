package unnamed;

import androidx.compose.foundation.layout.RowScope;
import de.dalbevik.design.components.ComposableSingletons$SubScreenKt;

/** A row-scoped composable lambda of the singletons (kind 2): the sub screen's empty actions slot. */
public final class SlotLambdas implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final byte kind;

    public SlotLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$SubScreenKt.invokeEmptySubScreenSlotBody((RowScope) scope, (ComposeScope) composer, (Integer) changed);
    }
}
