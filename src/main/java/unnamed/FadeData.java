/*
 * Immutable pair of an alpha value and an animation spec, with value equality, a hash and readable
 * text.
 */
package unnamed;

public final class FadeData {
    public final float alpha;
    public final RenderStep animationSpec;

    public FadeData(float alpha, RenderStep animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    public @Override boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FadeData)) {
            return false;
        }

        FadeData fade = (FadeData) other;
        // Float.compare counts NaN as equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(alpha, fade.alpha) != 0) {
            return false;
        }

        if (!Objects2.areEqual(animationSpec, fade.animationSpec)) {
            return false;
        }

        return true;
    }

    public @Override int hashCode() {
        // The hash is alpha's hash times 31 plus the spec's hash, so animationSpec must not be
        // null when hashing.
        int hash = Float.hashCode(alpha) * 31;
        return animationSpec.hashCode() + hash;
    }

    public @Override String toString() {
        return "Fade(alpha=" + alpha + ", animationSpec=" + animationSpec + ")";
    }
}
