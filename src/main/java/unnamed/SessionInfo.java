package unnamed;

/** A session's id and descriptor. */
public final class SessionInfo {
    public final Long id;
    public final Object descriptor;

    public SessionInfo(Long id, Object descriptor) {
        this.id = id;
        this.descriptor = descriptor;
    }
}
