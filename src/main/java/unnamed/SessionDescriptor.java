package unnamed;

/** Describes a session by the key it is indexed under. */
public final class SessionDescriptor {
    public final Object key;

    public SessionDescriptor(Object key) {
        this.key = key;
    }
}
