package unnamed;

/** An entry of a ScopedTable; copying a table clones each one. */
public interface TableEntry extends Cloneable {
    Object clone();
}
