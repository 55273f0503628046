package unnamed;

/** The scope a dialog's content gets (ColumnScope); the lowered bodies that take it don't read it. */
public interface ContentScope {
}
