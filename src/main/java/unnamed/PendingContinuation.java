package unnamed;

/** A suspended continuation that resumes, undispatched, on a given dispatcher. */
public interface PendingContinuation {
    void resumeOn(LoopDispatcher dispatcher);
}
