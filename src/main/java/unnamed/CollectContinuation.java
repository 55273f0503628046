/*
 * Continuation for an emit call on collector that suspended. When resumed, it stores the result
 * and calls emit again with itself, so emit can read label and result to continue where it
 * stopped.
 */
package unnamed;

public final class CollectContinuation extends SuspendBlock {
    public final EmitCollector collector;
    public int label;
    public Object result;

    public CollectContinuation(EmitCollector collector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The value is null on re-entry; emit picks up the resumed result from this continuation
        // rather than from the argument.
        return this.collector.emit(null, this);
    }
}
