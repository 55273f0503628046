package unnamed;

/** An id with a name. */
public abstract class NamedEntity {
    public final long id;
    public final String name;

    public NamedEntity(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
