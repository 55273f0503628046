package unnamed;

import de.dalbevik.needafile.viewer.document.ComposableSingletons$TableContentKt;

/** A composable body taking a scope, picked by kind: kind 27 is the table's no-match message. */
public final class ScopedBodyDispatcher implements kotlin.jvm.functions.Function3 {
    private final byte kind;

    public ScopedBodyDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$TableContentKt.emptyStateContent((EmptyStateScope) scope, (Composer) composer, ((Number) changed).intValue());
    }
}
