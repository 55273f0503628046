/*
 * Stores two mutable float components, addressed by index 0 and 1, with value equality and a
 * 31-based hash.
 */
package unnamed;

/**
 * Implementation of [AnimationVector] with two float values.
 */
public final class AnimationVector2D extends AnimationVector {
    public float v1;
    public float v2;

    public AnimationVector2D(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public final int getSize() {
        return 2;
    }

    @Override
    public final float getComponent(int index) {
        // Any index other than 0 or 1 reads as 0 instead of throwing.
        if (index == 0) return v1; else if (index == 1) return v2; else return 0f;
    }

    @Override
    public final void setComponent(float value, int index) {
        // Writes to any other index are silently ignored.
        if (index == 0) v1 = value; else if (index == 1) v2 = value;
    }

    @Override
    public final void reset() {
        v1 = 0f;
        v2 = 0f;
    }

    @Override
    public final AnimationVector newVector() {
        // Returns a fresh zeroed instance and leaves this one untouched.
        return new AnimationVector2D(0f, 0f);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof AnimationVector2D) {
            AnimationVector2D other = (AnimationVector2D) o;
            // Compares components with ==, so a NaN component never matches.
            if (other.v1 == v1 && other.v2 == v2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two as hashCode(v1) * 31 + hashCode(v2).
        int hash = Float.hashCode(v1) * 31;
        return Float.hashCode(v2) + hash;
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + v1 + ", v2 = " + v2;
    }
}
