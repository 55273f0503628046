package unnamed;

import de.dalbevik.needafile.editor.ComposableSingletons$SaveAsSheetKt;
import de.dalbevik.needafile.viewer.document.ComposableSingletons$TableContentKt;

/** A composable body taking a scope, picked by kind: kind 27 is the table's no-match message, 17 and 18 the save-as sheet's Cancel and Save labels. */
public final class ScopedBodyDispatcher implements kotlin.jvm.functions.Function3 {
    private final byte kind;

    public ScopedBodyDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 17:
                return ComposableSingletons$SaveAsSheetKt.invokeCancelLabel(RowScopeInstance.INSTANCE, (Composer) composer, ((Number) changed).intValue());
            case 18:
                return ComposableSingletons$SaveAsSheetKt.invokeSaveLabel(RowScopeInstance.INSTANCE, (Composer) composer, ((Number) changed).intValue());
            default:
                return ComposableSingletons$TableContentKt.emptyStateContent((EmptyStateScope) scope, (Composer) composer, ((Number) changed).intValue());
        }
    }
}
