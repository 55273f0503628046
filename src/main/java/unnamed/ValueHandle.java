package unnamed;

/** The handle a ValueHolder2 holds. */
public interface ValueHandle {
}
