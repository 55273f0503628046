package unnamed;

import androidx.compose.foundation.layout.RowScope;
import de.dalbevik.needafile.servers.ComposableSingletons$ServersPageKt;

/**
 * The servers page's shared content lambdas, picked by kind: 4 the options icon, 24 the divider,
 * 25 and 28 the spacers at the list's ends (items), 26 and 27 the open-server and add-server
 * button rows (a Button hands its real RowScope, given on as a RowContentScope).
 */
@SuppressWarnings("rawtypes")
public final class ItemLambdaDispatcher implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3, kotlin.jvm.internal.FunctionBase {
    private final byte kind;

    public ItemLambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public int getArity() {
        return kind == 4 ? 2 : 3;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ComposableSingletons$ServersPageKt.optionsContent((ComposeScope) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposeScope composeScope = (ComposeScope) composer;
        int flags = (Integer) changed;
        switch (kind) {
            case 24: return ComposableSingletons$ServersPageKt.dividerContent((ItemScope) scope, composeScope, flags);
            case 25: return ComposableSingletons$ServersPageKt.leadingSpacerContent((ItemScope) scope, composeScope, flags);
            case 26: return ComposableSingletons$ServersPageKt.openServerContent(row(scope), composeScope, flags);
            case 27: return ComposableSingletons$ServersPageKt.addServerContent(row(scope), composeScope, flags);
            default: return ComposableSingletons$ServersPageKt.trailingSpacerContent((ItemScope) scope, composeScope, flags);
        }
    }

    private static RowContentScope row(Object scope) {
        return scope instanceof RowContentScope ? (RowContentScope) scope : new RowContentScope((RowScope) scope);
    }
}
