package unnamed;

/** A node of a persistent set's trie; EMPTY holds no elements. */
public final class SetTrieNode {
    public static final SetTrieNode EMPTY = new SetTrieNode(new Object[0]);

    public final Object[] buffer;

    public SetTrieNode(Object[] buffer) {
        this.buffer = buffer;
    }
}
