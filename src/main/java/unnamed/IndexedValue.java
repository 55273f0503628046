package unnamed;

/** kotlin.collections.IndexedValue as the lowered code reads it: an item with its index. */
public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
