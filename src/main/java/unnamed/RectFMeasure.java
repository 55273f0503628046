/*
 * Single-method contract that derives a corner size, as a float, from a RectF.
 */
package unnamed;

import android.graphics.RectF;

public interface RectFMeasure {
    public abstract float getCornerSize(RectF rect);
}
