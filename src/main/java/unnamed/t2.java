package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import de.dalbevik.design.components.ChipsKt;
import java.util.List;

/** A lambda of the second obfuscated build, picked by kind: kind 18 is ChipRow's lazy list content (its scope given as a u53). */
public final class t2 implements c82<Object, Object> {
    private final Object first;
    private final Object second;
    private final byte kind;

    public t2(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return ChipsKt.chipRowItems((List) first, (h82) second, new u53((LazyListScope) scope));
    }
}
