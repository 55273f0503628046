package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

/** The LazyItemScope of one lazy item, under the second obfuscated build's name. */
public final class i43 {
    public final LazyItemScope real;

    public i43(LazyItemScope real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i43 && ((i43) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
