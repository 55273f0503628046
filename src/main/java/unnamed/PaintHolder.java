/*
 * Shares one Paint, created with flags 3, which is Paint.ANTI_ALIAS_FLAG (1) plus
 * Paint.FILTER_BITMAP_FLAG (2).
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint antiAliasPaint = new Paint(3);
}
