/*
 * Turns a three-argument call into the servers page's empty-state item, casting scope, composer
 * and flags, with the action held.
 */
package unnamed;

import de.dalbevik.needafile.servers.ServersPageKt;

/** The servers page's empty-state item. */
@SuppressWarnings("rawtypes")
public final class ActionContent implements kotlin.jvm.functions.Function3 {
    private final Action action;

    /**
     * The kind byte is dropped.
     */
    public ActionContent(Action action, byte kind) {
        this.action = action;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ServersPageKt.emptyItem(action, (ItemScope) scope, (Composer) composer, (Integer) changed);
    }
}
