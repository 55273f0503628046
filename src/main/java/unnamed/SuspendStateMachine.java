/*
 * Continuation frame that stores the resumed result, sets the label's sign bit and re-enters
 * SuspendOperations.run with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationFrame {
    public Object result;
    public SuspendState state;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendOperations.run(null, this);
    }

    public SuspendStateMachine(ContinuationRef completion) {
        super(completion);
    }
}
