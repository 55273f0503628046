package unnamed;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under the lowered code's name. */
public abstract class ContinuationImpl extends SuspendBlock {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
