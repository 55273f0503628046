/*
 * Adapts AbstractMap so that a subclass supplies the size and the three views through overridable
 * hooks, while the final Map methods only delegate to them.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class CollectionBackedMap extends AbstractMap implements Map, MapMarker
{
    /**
     * size() is final, so this is the one place a subclass reports its entry count.
     */
    public abstract int computeSize();

    /**
     * Every call builds a new view object over this map; no view is cached.
     */
    public Set createEntrySet() {
        return new EntrySetView(this, (byte)0);
    }

    public Set createKeySet() {
        return new KeySetView(this, (byte)0);
    }

    public Collection createValues() {
        return new ValuesView(this, (byte)1);
    }

    @Override
    public final Set entrySet() {
        return this.createEntrySet();
    }

    @Override
    public final Set keySet() {
        return this.createKeySet();
    }

    @Override
    public final int size() {
        return this.computeSize();
    }

    @Override
    public final Collection values() {
        return this.createValues();
    }
}
