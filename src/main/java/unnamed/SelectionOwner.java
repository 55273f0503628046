package unnamed;

/** Knows which items are selected. */
public interface SelectionOwner {
    boolean checkSelected(SelectionItem item, int index);
}
