package unnamed;

/** A Dp (its float) as a value handed to a callback, under the second obfuscated build's name. */
public final class db1 {
    public final float a;

    public db1(float a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof db1 && Float.compare(((db1) other).a, a) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }
}
