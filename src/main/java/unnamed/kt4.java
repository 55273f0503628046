package unnamed;

/** A suspend function's frame under build B's name: kotlin.coroutines.jvm.internal.ContinuationImpl, as SuspendBlock holds it. */
public abstract class kt4 extends SuspendBlock {
    public kt4(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
