/*
 * Value holding a scale, a size limit and an optional target. a converts the target with the
 * supplied gf6 and returns a cp5 built from all three.
 */
package unnamed;

public final class ResizeOptions implements vy1 {

    public final float scale;
    public final float maxSize;
    public final Object target;

    public ResizeOptions(int mask, Object target) {
        // The 4 bit of mask drops the target: mask 4 gives null, while mask 0 keeps it. Scale 1.0
        // and maxSize 1500 are fixed by this constructor.
        this(1.0F, 1500.0F, (mask & 4) != 0 ? null : target);
    }

    public ResizeOptions(float scale, float maxSize, Object target) {
        super();
        this.scale = scale;
        this.maxSize = maxSize;
        this.target = target;
    }

    @Override
    public final pk6 a(gf6 converter) {
        Object target = this.target;
        pk vector;
        // A null target skips the converter and gives cp5 a null vector.
        if (target == null) {
            vector = null;
        } else {
            Object converted = converter.a.invoke(target);
            vector = (pk) converted;
        }

        float scale = this.scale;
        float maxSize = this.maxSize;
        return new cp5(scale, maxSize, vector);
    }

    public final boolean equals(Object other) {
        if (other instanceof ResizeOptions) {
            ResizeOptions options = (ResizeOptions) other;
            // Floats are compared with ==, so NaN never matches itself while 0.0 and -0.0 do. The
            // targets go through vu2.u.
            if (options.scale == this.scale && options.maxSize == this.maxSize) {
                return vu2.u(options.target, this.target);
            }
        }

        return false;
    }

    public final int hashCode() {
        Object target = this.target;
        int hash;
        if (target != null) {
            hash = target.hashCode();
        } else {
            hash = 0;
        }

        hash = d41.g(hash * 31, 31, this.scale);
        float maxSize = this.maxSize;
        return Float.hashCode(maxSize) + hash;
    }
}
