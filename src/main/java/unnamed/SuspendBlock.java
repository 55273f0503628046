package unnamed;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under the lowered code's name: the frame of a suspend function. */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendBlock(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
