package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Modifier.Companion as the lowered code names it, and the one wrapper that gives a real modifier
 * every modifier name (Modifier, el3, TileModifierScope...). Folding goes to the real modifier, so
 * Compose reads the wrapped elements.
 */
public final class ModifierCompanion implements Modifier, el3, bl3, TileModifierScope, UiModifier, bn3, pm0, ContentModifier, EmptyModifier, BaseModifier, ModifierRoot, FillModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion(androidx.compose.ui.Modifier.Companion);
    public static final ModifierCompanion EMPTY = INSTANCE;
    public static final ModifierCompanion NONE = INSTANCE;
    public static final ModifierCompanion c = INSTANCE;
    public static final ModifierCompanion empty = INSTANCE;
    public static final ModifierCompanion instance = INSTANCE;

    public final androidx.compose.ui.Modifier real;

    private ModifierCompanion(androidx.compose.ui.Modifier real) {
        this.real = real;
    }

    /** The wrapper over a real modifier; a wrapper is given back as it is. */
    public static ModifierCompanion wrap(androidx.compose.ui.Modifier modifier) {
        if (modifier instanceof ModifierCompanion) {
            return (ModifierCompanion) modifier;
        }
        return modifier == androidx.compose.ui.Modifier.Companion ? INSTANCE : new ModifierCompanion(modifier);
    }

    /** The real modifier behind a wrapper (or the modifier itself). */
    public static androidx.compose.ui.Modifier unwrap(androidx.compose.ui.Modifier modifier) {
        return modifier instanceof ModifierCompanion ? ((ModifierCompanion) modifier).real : modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super androidx.compose.ui.Modifier.Element, ? extends R> operation) {
        return real.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super androidx.compose.ui.Modifier.Element, ? super R, ? extends R> operation) {
        return real.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        return real.any(predicate);
    }

    @Override
    public boolean all(Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        return real.all(predicate);
    }

    @Override
    public ModifierCompanion then(androidx.compose.ui.Modifier other) {
        return wrap(real.then(unwrap(other)));
    }

    @Override
    public boolean equals(Object other) {
        return real.equals(other instanceof ModifierCompanion ? ((ModifierCompanion) other).real : other);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
