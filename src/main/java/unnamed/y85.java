package unnamed;

import de.dalbevik.design.components.SearchState;
import de.dalbevik.design.components.SelectionCardKt;

/**
 * A lambda of the second obfuscated build, picked by kind: kind 2 restores a SearchState from its list, kind 6 is SelectionCard's default height
 * callback, kinds 7 and 8 its slide-in and slide-out offsets.
 */
public final class y85 implements c82<Object, Object> {
    private final byte kind;

    public y85(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 2:
                return SearchState.restoreFromList((java.util.List) argument);
            case 6:
                return SelectionCardKt.ignoreHeight((db1) argument);
            case 7:
                return SelectionCardKt.slideInOffset((Integer) argument);
            default:
                return SelectionCardKt.slideOutOffset((Integer) argument);
        }
    }
}
