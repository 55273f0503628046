/*
 * Holds a flag pair, a CountedList and an optional ScopedTable. clone copies them through the copy
 * constructor, while the builder constructor starts with default flags and no table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class SettingsCopy implements Cloneable {
    public final CountedList countedList;
    public final FlagPair flags;
    public ScopedTable table;

    public SettingsCopy(SettingsCopy other) {
        new ReentrantLock();
        new SettingsBuilder();
        // Starts with a fresh CountedList(0) rather than copying the source's list.
        this.countedList = new CountedList(0);
        FlagPair flags = other.flags;
        boolean first = flags.first;
        boolean second = flags.second;
        this.flags = new FlagPair(first, second);
        ScopedTable table = other.table;
        ArrayList noItems = null;
        // A missing table is created under ScopedTable.ROOT and stored back into other, so copying
        // modifies the source.
        if (table == null) {
            ScopedTable root = ScopedTable.ROOT;
            table = new ScopedTable(root, null);
            other.table = table;
        }
        ScopedTable parent = table.parent;
        HashMap tables = table.tables;
        ArrayList items = table.items;
        // The item list becomes a new list holding the same elements, while each nested map is
        // rebuilt with every TableEntry cloned, so entries are not shared with the source.
        ArrayList itemsCopy = items != null ? new ArrayList<>(items) : noItems;
        ScopedTable copy = new ScopedTable(parent, itemsCopy);
        if (!tables.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) tables.entrySet()) {
                int size = ((Map) entry.getValue()).size();
                HashMap map = new HashMap<>(size);
                for (Map.Entry inner : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                    map.put((String) inner.getKey(), ((TableEntry) inner.getValue()).clone());
                }
                String key = (String) entry.getKey();
                copy.tables.put(key, map);
            }
        }
        this.table = copy;
    }

    @Override
    public final Object clone() {
        return new SettingsCopy(this);
    }

    public SettingsCopy(SettingsBuilder builder) {
        new ReentrantLock();
        flags = FlagPair.DEFAULT;
        countedList = new CountedList(0);
    }
}
