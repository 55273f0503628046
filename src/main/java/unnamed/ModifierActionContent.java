/*
 * A three-argument function that renders the servers page's import item with the held modifier and
 * action.
 */
package unnamed;

import de.dalbevik.needafile.servers.ServersPageKt;

/** The servers page's import item. */
@SuppressWarnings("rawtypes")
public final class ModifierActionContent implements kotlin.jvm.functions.Function3 {
    private final Modifier modifier;
    private final Action action;

    public ModifierActionContent(Modifier modifier, Action action, byte kind) {
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The casts expect scope, composer and changed to be ItemScope, Composer and Integer; any
        // other type throws ClassCastException.
        return ServersPageKt.importItem(modifier, action, (ItemScope) scope, (Composer) composer, (Integer) changed);
    }
}
