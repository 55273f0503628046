/*
 * A trie map builder whose lookups and removals first check the runtime type of the key or value.
 * For the wrong type they answer false, null or the given default instead of casting. build
 * returns a TrieMap snapshot of the current root, reusing the last one while the root has not
 * changed.
 */
package unnamed;

public final class TypedKeyMap extends TrieMapBuilder {
    /**
     * Last snapshot returned; it is reused while its root is still the builder's root.
     */
    public TrieMap keySetView;

    @Override
    public boolean containsKey(Object key) {
        // Keys of any other type are reported as absent.
        if (!(key instanceof MapKey)) {
            return false;
        }
        return super.containsKey((MapKey) key);
    }

    @Override
    public boolean containsValue(Object value) {
        if (!(value instanceof MapValue)) {
            return false;
        }
        return super.containsValue((MapValue) value);
    }

    @Override
    public MapBase build() {
        return this.createEntrySet();
    }

    @Override
    public Object get(Object key) {
        if (!(key instanceof MapKey)) {
            return null;
        }
        return (MapValue) super.get((MapKey) key);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof MapKey)) {
            // A key of the wrong type returns the caller's default unchanged.
            return defaultValue;
        }
        return (MapValue) super.getOrDefault((MapKey) key, (MapValue) defaultValue);
    }

    public TypedKeyMap(MapBase parentEntrySet) {
        super(parentEntrySet);
    }

    // Builds a new snapshot only when the root changed since the last one.
    @Override
    public TrieMap createEntrySet() {
        TrieNode currentKeys = this.root;
        TrieMap keySetView = this.keySetView;
        if (keySetView == null || currentKeys != keySetView.root) {
            ownership = new CipherHelper((byte) 17);
            keySetView = new TrieMap(this.root, count);
        }
        this.keySetView = keySetView;
        return keySetView;
    }

    @Override
    public Object remove(Object key) {
        if (!(key instanceof MapKey)) {
            return null;
        }
        return (MapValue) super.remove((MapKey) key);
    }
}
