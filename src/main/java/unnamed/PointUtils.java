/*
 * Keeps foundation's Arrangement values in static fields, so callers read them as plain constants.
 * There is no state or behaviour beyond these values, and the private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** foundation's arrangements under the lowered code's names. */
public final class PointUtils {
    public static final Arrangement.Vertical verticalCenter = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
    /**
     * top and start come from Arrangements, whereas the other fields are read from
     * Arrangement.INSTANCE.
     */
    public static final VerticalArrangement top = Arrangements.TOP;
    public static final Arrangement.Horizontal start = Arrangements.START;
    /** Arrangement.SpaceEvenly. */
    public static final Arrangement.HorizontalOrVertical horizontalSpaced = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.Vertical verticalTop = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();

    private PointUtils() {
    }
}
