package unnamed;

/** The scope of a ResultStream call. */
public interface CallScope {
}
