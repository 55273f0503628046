package unnamed;

import java.util.WeakHashMap;

/** WindowInsetsHolder.Companion under the second obfuscated build's name: w is its holders by view (this host keeps none). */
@SuppressWarnings("rawtypes")
public final class cq6 {
    public static final WeakHashMap w = new WeakHashMap();

    private cq6() {
    }
}
