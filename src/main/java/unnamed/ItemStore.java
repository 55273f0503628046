package unnamed;

/** The intervals a lazy list scope has collected; the lowered code reads how many items they hold. */
public final class ItemStore {
    public int size;
}
