package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;

/** The AnimatedVisibilityScope of an animated content, under the second obfuscated build's name. */
public final class vj {
    public final AnimatedVisibilityScope real;

    public vj(AnimatedVisibilityScope real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof vj && ((vj) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
