package unnamed;

/** What owns an event handler. */
public interface HandlerOwner {
}
