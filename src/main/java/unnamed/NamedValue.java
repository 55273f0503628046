package unnamed;

/** A long value with a name. */
public abstract class NamedValue {
    public final long value;
    public final String name;

    public NamedValue(long value, String name) {
        this.value = value;
        this.name = name;
    }
}
