package unnamed;

import androidx.compose.runtime.CompositionLocal;

/** The composition locals that the composer gives the lowered code, under all their names; reads go to the real map. */
public final class CompositionLocalMap implements LocalMap, CompositionContext, LocalValueMap, LocalValues, LocalsMap, ab4, u84, u70, LocalScope {
    public final androidx.compose.runtime.CompositionLocalMap real;

    public CompositionLocalMap(androidx.compose.runtime.CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompositionLocalMap ? real.equals(((CompositionLocalMap) other).real) : real.equals(other);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
