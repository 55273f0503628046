package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/** A table of named entry maps under a parent table, with its own items; ROOT is the top. */
public final class ScopedTable {
    public static final ScopedTable ROOT = new ScopedTable(null, null);

    public final ScopedTable parent;
    public final ArrayList items;
    public final HashMap tables = new HashMap();

    public ScopedTable(ScopedTable parent, ArrayList items) {
        this.parent = parent;
        this.items = items;
    }
}
