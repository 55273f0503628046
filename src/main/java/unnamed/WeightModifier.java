/*
 * Builds the real Compose weight modifier once in the constructor and forwards the four fold and
 * query methods to it, so a modifier chain treats this object like the real one; equality and
 * hashing also come from the real modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** RowScope's Modifier.weight(weight, fill) under the lowered code's name; folding goes to the real modifier. */
public class WeightModifier implements TileModifierScope, Modifier {
    private final androidx.compose.ui.Modifier real;

    public WeightModifier(float weight, boolean fill) {
        // Applied to the empty Modifier.Companion, so the result holds only the weight element
        // with the given weight and fill.
        real = RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return real.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return real.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return real.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return real.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Only real is compared, so any two wrappers built with equal weight and fill are equal,
        // including subclasses such as WeightElement and a33; a bare Compose modifier is never
        // equal to a wrapper.
        return other instanceof WeightModifier && ((WeightModifier) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
