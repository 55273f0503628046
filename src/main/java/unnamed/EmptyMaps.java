package unnamed;

import java.util.Map;

/** kotlin.collections.EmptyMap under the lowered code's name: emptyMap(). */
public final class EmptyMaps {
    @SuppressWarnings("rawtypes")
    public static final Map EMPTY = kotlin.collections.MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
