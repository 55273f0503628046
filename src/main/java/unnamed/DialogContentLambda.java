/*
 * Captures the arguments of a dialog's content so Compose can call it later with a composer and
 * flags. A boolean fixed at construction decides whether invoke renders the outer surface or the
 * inner body. Both calls receive the same captured values in the same order. The composer is cast
 * to ComposeScope and the flags to Integer.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.DialogFrameKt;
import java.util.List;

/**
 * The app's compiled content lambdas of DialogFrame: the surface (made with the theme colours first)
 * and the body inside it (made with the tone fill first); invoke calls DialogFrameKt.dialogSurface
 * or dialogBody with the captured values.
 */
@SuppressWarnings("rawtypes")
public final class DialogContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by which public constructor ran and never changed afterwards.
     */
    private final boolean surface;
    private final ColorValue ext;
    private final long toneFill;
    private final ContentLambda content;
    private final List keys;
    private final long toneLabel;
    private final ImageVector headerIcon;
    private final String title;

    /**
     * Java picks this overload when a ColorValue comes first. It sets surface to true, so invoke
     * calls dialogSurface.
     */
    public DialogContentLambda(ColorValue ext, long toneFill, ContentLambda content, List keys, long toneLabel, ImageVector headerIcon, String title) {
        this(true, ext, toneFill, content, keys, toneLabel, headerIcon, title);
    }

    /**
     * Java picks this overload when a long comes first. It sets surface to false, so invoke calls
     * dialogBody.
     */
    public DialogContentLambda(long toneFill, ContentLambda content, ColorValue ext, List keys, long toneLabel, ImageVector headerIcon, String title) {
        this(false, ext, toneFill, content, keys, toneLabel, headerIcon, title);
    }

    private DialogContentLambda(boolean surface, ColorValue ext, long toneFill, ContentLambda content, List keys, long toneLabel, ImageVector headerIcon, String title) {
        this.surface = surface;
        this.ext = ext;
        this.toneFill = toneFill;
        this.content = content;
        this.keys = keys;
        this.toneLabel = toneLabel;
        this.headerIcon = headerIcon;
        this.title = title;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (surface) {
            return DialogFrameKt.dialogSurface(toneFill, content, ext, keys, toneLabel, headerIcon, title, (ComposeScope) composer, (Integer) changed);
        }
        return DialogFrameKt.dialogBody(toneFill, content, ext, keys, toneLabel, headerIcon, title, (ComposeScope) composer, (Integer) changed);
    }
}
