/*
 * Supplies ShareConnectionsActivity's themed content. invoke passes the captured activity, the
 * theme settings, the composer and the change flags to composeContent.
 */
package unnamed;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.exchange.ShareConnectionsActivity;

/** An activity's themed content, picked by kind: 19 is ShareConnectionsActivity's dialog. */
@SuppressWarnings("rawtypes")
public final class CapturingLambda implements kotlin.jvm.functions.Function3 {
    private final Object target;

    public CapturingLambda(Object target, byte kind) {
        this.target = target;
    }

    @Override
    public Object invoke(Object settings, Object composer, Object changed) {
        // The target is stored as Object, so an object of another type fails here with
        // ClassCastException rather than at construction.
        return ShareConnectionsActivity.composeContent((ShareConnectionsActivity) target, (ThemeSettings) settings, (Composer) composer, (Integer) changed);
    }
}
