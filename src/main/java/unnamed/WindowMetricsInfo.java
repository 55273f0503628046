/*
 * A value type that pairs window bounds with a density. The bounds are copied out of the given
 * Rect into integer bounds, so later changes to that Rect do not affect this object. getBounds
 * returns a new Rect on each call.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetricsInfo {
    public final IntBounds bounds;
    public final float density;

    public WindowMetricsInfo(Rect rect, float f) {
        this.bounds = new IntBounds(rect.left, rect.top, rect.right, rect.bottom);
        this.density = f;
    }

    public final Rect getBounds() {
        IntBounds bounds = this.bounds;
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }


    public final int hashCode() {
        // Combines the bounds hash times 31 with the density hash, from the same two fields that
        // equals compares, so equal objects hash alike.
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }

    public final boolean equals(Object obj) {
        Class cls;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            cls = null;
        } else {
            cls = obj.getClass();
        }
        // Only an object of exactly this class can match. A null argument gives a null class and
        // falls through to false.
        if (WindowMetricsInfo.class.equals(cls)) {
            obj.getClass();
            WindowMetricsInfo windowMetricsInfo = (WindowMetricsInfo) obj;
            // Bounds are compared with their own equals method, and density with ==.
            return this.bounds.equals(windowMetricsInfo.bounds) && this.density == windowMetricsInfo.density;
        }

        return false;
    }
}
