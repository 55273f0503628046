package unnamed;

/** A coroutine scope over a caller's continuation (kotlinx.coroutines' ScopeCoroutine); it decides whether it handles a child's failure. */
public abstract class ScopeBase {
    public final ContextHandle context;
    public final ResumeTarget target;

    public ScopeBase(ContextHandle context, ResumeTarget target) {
        this.context = context;
        this.target = target;
    }

    public abstract boolean handleChildFailure(Throwable throwable);
}
