/*
 * Runs a g82 block once as a resumable coroutine step, tracking progress in label.
 */
package unnamed;

public final class SuspendBlockRunner extends kt4 {
    public byte label;
    public final g82 block;
    public final or0 receiver;

    public SuspendBlockRunner(or0 completion, or0 receiver, g82 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte state = this.label;
        // Label 1 means the block already suspended, so this resume returns its result and moves
        // to label 2; label 2 reports an error and returns null.
        if (state != 0) {
            if (state != 1) {
                xo1.v("This coroutine had already completed");
                return null;
            }
            this.label = (byte) 2;
            hp1.F(result);
            return result;
        }
        this.label = (byte) 1;
        hp1.F(result);
        g82 block = this.block;
        // nf6.o is applied to the block before it is invoked with the receiver and this runner as
        // continuation.
        nf6.o(2, block);
        return block.invoke(this.receiver, this);
    }
}
