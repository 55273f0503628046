package unnamed;

/** A tracked state: whether it is enabled, and the holder of its value. */
public final class TrackedState {
    public boolean enabled;
    public ValueHolder holder;
}
