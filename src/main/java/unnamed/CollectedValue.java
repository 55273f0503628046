package unnamed;

/** The value a collect frame keeps while it is suspended. */
public interface CollectedValue {
}
