package unnamed;

/** A job's state while it is not complete (kotlinx.coroutines' Incomplete): active or new, with its handlers. */
public interface JobStateEntry {
    HandlerList getNodes();

    boolean isActive();
}
