/*
 * Turns a two-argument call into the servers page's add-server button, casting the composer and
 * change flags and keeping only the action.
 */
package unnamed;

import de.dalbevik.needafile.servers.ServersPageKt;

/** The add-server button of the servers page's empty state. */
@SuppressWarnings("rawtypes")
public final class ActionButtonContent implements kotlin.jvm.functions.Function2 {
    private final Action action;

    /**
     * The kind byte is not stored or used.
     */
    public ActionButtonContent(Action action, byte kind) {
        this.action = action;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ServersPageKt.addServerButton(action, (Composer) composer, (Integer) changed);
    }
}
