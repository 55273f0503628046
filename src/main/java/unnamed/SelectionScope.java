package unnamed;

/** The scope of a selectable item. */
public final class SelectionScope {
    public Object item;
}
