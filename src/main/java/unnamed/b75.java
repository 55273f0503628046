package unnamed;

import de.dalbevik.design.components.SearchState;

/** A lambda of the second obfuscated build, picked by kind: kind 17 saves a SearchState as a list. */
public final class b75 implements q92<Object, Object, Object> {
    private final byte kind;

    public b75(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return SearchState.saveToList((z65) scope, (SearchState) value);
    }
}
