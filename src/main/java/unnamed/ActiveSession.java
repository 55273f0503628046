package unnamed;

/** A session that is open, with its info. */
public final class ActiveSession implements SessionHandle {
    public final SessionInfo info;

    public ActiveSession(SessionInfo info) {
        this.info = info;
    }
}
