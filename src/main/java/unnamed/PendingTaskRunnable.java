/*
 * A Runnable with two modes over one pending operation of an EffectsController. Mode 0 applies the
 * operation's final state to its target view, but only while the operation is still in the
 * controller's pending list. Any other mode removes the operation from both the pending and
 * running lists.
 */
package unnamed;

public final class PendingTaskRunnable implements Runnable {
    public final byte mode;
    public final EffectsController owner;
    public final PendingOperation task;

    public PendingTaskRunnable(EffectsController controller, PendingOperation operation, byte b) {
        this.mode = b;
        this.owner = controller;
        this.task = operation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        EffectsController controller = this.owner;
        PendingOperation operation = this.task;
        switch (b) {
            case 0:
                // The membership check skips operations that were already removed, for example by
                // a run in the other mode.
                if (controller.pendingOperations.contains(operation)) {
                    StateApplier.apply(operation.target.view, operation.finalState);
                }
                break;
            default:
                controller.pendingOperations.remove(operation);
                controller.runningOperations.remove(operation);
                break;
        }
    }
}
