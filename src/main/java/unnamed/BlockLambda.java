/*
 * Captures the arguments of one AppIconWithTag call so that the composition can run it again.
 * invoke wraps the composer, unboxes the force bits, and hands everything to
 * BrowserLayoutKt.restartAppIconWithTag.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;
import de.dalbevik.needafile.files.BrowserLayoutKt;

/** AppIconWithTag's restart block: runs it again with the arguments it was given. */
public final class BlockLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final ImageBitmap icon;
    private final String fileName;
    private final float size;
    private final Modifier band;
    private final int changed;
    private final int defaultBits;

    public BlockLambda(ImageBitmap icon, String fileName, float size, Modifier band, int changed, int defaultBits) {
        this.icon = icon;
        this.fileName = fileName;
        this.size = size;
        this.band = band;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // composer must be a Compose Composer and force must be an Integer; any other type fails
        // with ClassCastException before the restart.
        return BrowserLayoutKt.restartAppIconWithTag(icon, fileName, size, band, changed, defaultBits, Composer.wrap((androidx.compose.runtime.Composer) composer), (Integer) force);
    }
}
