/*
 * Holds an action bar button's click action, icon and content description. When invoked as a slot
 * body, it passes them to CardsKt.actionBarButtonContent together with the box scope, composer and
 * change flags.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.myzel.CardsKt;

/** The content of a myzel action bar button's slot (kind 1): the icon button. */
public final class ButtonContentLambda implements unnamed.Function3<Object, Object, Object, Object> {
    private final ClickAction onClick;
    private final ImageVector label;
    private final String contentDescription;
    private final byte kind;

    public ButtonContentLambda(ClickAction onClick, ImageVector label, String contentDescription, byte kind) {
        this.onClick = onClick;
        this.label = label;
        this.contentDescription = contentDescription;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The casts fix the argument types: a scope that is not a BoxContentScope, or a changed
        // value that is not an Integer, throws ClassCastException.
        return CardsKt.actionBarButtonContent(onClick, label, contentDescription, (BoxContentScope) scope, (ComposerApi) composer, (Integer) changed);
    }
}
