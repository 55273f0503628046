/*
 * Holds a card action, its content colour, a modifier and change flags so that a later
 * two-argument call can rerun the group action button through ActionCardKt with the caller's
 * composer.
 */
package unnamed;

import de.dalbevik.design.components.ActionCardKt;
import de.dalbevik.design.components.CardAction;

/** The app's compiled lambda: a group action cell's restart block (ActionCardKt). */
@SuppressWarnings("rawtypes")
public final class ActionButtonUpdate implements kotlin.jvm.functions.Function2 {
    private final CardAction action;
    /**
     * The colour is packed into a long and forwarded unchanged.
     */
    private final long onSurface;
    private final Modifier modifier;
    private final int changed;

    public ActionButtonUpdate(CardAction action, long onSurface, Modifier modifier, int changed) {
        this.action = action;
        this.onSurface = onSurface;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object scopeChanged) {
        // Both sets of flags are forwarded: the stored changed value and the scope flags supplied
        // by the caller.
        return ActionCardKt.invokeGroupActionButtonRestart(action, onSurface, modifier, changed, (Composer) composer, (Integer) scopeChanged);
    }
}
