package unnamed;

import java.util.WeakHashMap;

/** WindowInsetsHolder's per-view cache as the lowered code reads it; the insets come from InsetsHolders. */
public final class InsetsHolder {
    @SuppressWarnings("rawtypes")
    public static final WeakHashMap viewHolders = new WeakHashMap();

    private InsetsHolder() {
    }
}
