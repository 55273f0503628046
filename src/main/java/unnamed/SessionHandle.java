package unnamed;

/** A session a SessionRegistry finds by id. */
public interface SessionHandle {
}
