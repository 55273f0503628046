package unnamed;

/** A semantics Role (its int) under the second obfuscated build's name. */
public final class ou4 {
    public final int a;

    public ou4(int a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ou4 && ((ou4) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
