/*
 * Captures the arguments of one action bar button call so the call can be repeated later. invoke
 * takes a composer and fresh change flags and calls CardsKt.actionBarButtonRestart with the
 * captured row scope, icon, description, click action and original flags.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.myzel.CardsKt;

/** The restart block of a myzel action bar button (kind 0). */
public final class ButtonRestartLambda implements BinaryFunction<Object, Object, Object> {
    private final RowContentScope scope;
    private final ImageVector label;
    private final String contentDescription;
    private final ClickAction onClick;
    /**
     * The change flags of the captured call; they are passed again alongside the new flags given
     * to invoke.
     */
    private final int changed;
    private final byte kind;

    public ButtonRestartLambda(RowContentScope scope, ImageVector label, String contentDescription, ClickAction onClick, int changed, byte kind) {
        this.scope = scope;
        this.label = label;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed1) {
        // The composer must be a ComposerApi and the new flags an Integer, or the casts throw
        // ClassCastException.
        return CardsKt.actionBarButtonRestart(scope, label, contentDescription, onClick, changed, (ComposerApi) composer, (Integer) changed1);
    }
}
