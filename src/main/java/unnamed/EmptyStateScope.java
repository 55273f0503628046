package unnamed;

/** The scope a lazy list item's content is given, as the table's empty-state body names it. */
public interface EmptyStateScope {
}
