/*
 * Wraps a ShapeRect as a geometry key whose bounds and identity come from the rectangle alone.
 */
package unnamed;

public final class BoundsKey extends GeometryKt {
    public final ShapeRect range;
    public final ShapePath cache;

    public BoundsKey(ShapeRect range) {
        this.range = range;
        ShapePath path;
        // A path built from range is prepared only when ShapeChecks.isPlain rejects it; plain
        // rectangles leave cache null.
        if (!ShapeChecks.isPlain(range)) {
            path = ShapePaths.create();
            ShapePath.append(path, range);
        } else {
            path = null;
        }
        this.cache = path;
    }

    @Override
    public final RectF2 getBounds() {
        ShapeRect rect = this.range;
        return new RectF2(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        // cache is derived from range, so equality and hashing compare range only.
        return this == obj || ((obj instanceof BoundsKey) && this.range.equals(((BoundsKey) obj).range));
    }

    @Override
    public final int hashCode() {
        return this.range.hashCode();
    }
}
