/*
 * Adapts a two-argument composable call to CardsKt.iconContent, handing over the stored image
 * vector and content description together with the composer and the change flags.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.myzel.CardsKt;

/** The content of a myzel action bar button (kind 0): its icon. */
public final class IconSlotLambda implements BinaryFunction<Object, Object, Object> {
    private final ImageVector label;
    private final String contentDescription;
    private final byte kind;

    public IconSlotLambda(ImageVector label, String contentDescription, byte kind) {
        this.label = label;
        this.contentDescription = contentDescription;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer must be a ComposerApi and the flags an Integer, or the casts throw
        // ClassCastException. The kind byte plays no part in the call.
        return CardsKt.iconContent(label, contentDescription, (ComposerApi) composer, (Integer) changed);
    }
}
