/*
 * Immutable gesture state for a zoom: a centroid offset packed into a long and the change in zoom.
 * Equality, hashing and the "Zooming" text form all use both fields.
 */
package unnamed;

public final class ZoomGesture implements GestureState
{
    public final long centroid;
    public final float zoomDelta;

    public ZoomGesture(long centroid, float zoomDelta)
    {
        this.centroid = centroid;
        this.zoomDelta = zoomDelta;
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ZoomGesture))
        {
            return false;
        }
        ZoomGesture otherInstance;
        {
            otherInstance = (ZoomGesture) o;
            // Centroids are compared through PackedOffset.areEqual and deltas through
            // Float.compare, so two NaN deltas count as equal while 0.0 and -0.0 do not.
            if (!PackedOffset.areEqual(centroid, otherInstance.centroid)
                || Float.compare(zoomDelta, otherInstance.zoomDelta) != 0)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The hash is the long hash of the packed centroid times 31 plus the float hash of the
        // delta.
        return Float.hashCode(zoomDelta)
            + Long.hashCode(centroid) * 31;
    }

    @Override
    public final String toString()
    {
        // The centroid is written through PackedOffset.describe rather than as its raw packed
        // long.
        return "Zooming(centroid=" + PackedOffset.describe(centroid)
            + ", zoomDelta=" + zoomDelta + ')';
    }
}
