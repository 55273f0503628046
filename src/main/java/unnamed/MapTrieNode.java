package unnamed;

/** A node of a persistent map's trie; EMPTY holds no entries. */
public final class MapTrieNode {
    public static final MapTrieNode EMPTY = new MapTrieNode(new Object[0]);

    public final Object[] buffer;

    public MapTrieNode(Object[] buffer) {
        this.buffer = buffer;
    }
}
