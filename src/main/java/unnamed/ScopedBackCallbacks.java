/*
 * Back-gesture callback bound to a coroutine scope. Start, progress and cancel each launch a task
 * in scope, while a completed back press calls onEnd directly on the calling thread.
 */
package unnamed;

public final class ScopedBackCallbacks
extends BackCallback {
    public final TaskScope scope;
    public final AnimatedValue animator;
    public final DispatchTask onEnd;

    public ScopedBackCallbacks(TaskScope scope, AnimatedValue animator, DispatchTask onEnd) {
        super(true);
        this.scope = scope;
        this.animator = animator;
        this.onEnd = onEnd;
    }

    @Override
    public final void onBackCancelled() {
        // Cancel launches a SelectorTask with selector 9, carrying this callback so the task can
        // reach animator.
        SelectorTask task = new SelectorTask(this, null, (byte)9);
        Launcher.launch(this.scope, null, task, 3);
    }

    @Override
    public final void onBackPressed() {
        // Runs synchronously, with no coroutine launched.
        this.onEnd.invoke();
    }

    @Override
    public final void onBackStarted(BackEvent event) {
        // Start and progress share BackEventTask with the event; selector 0 marks start and 1
        // marks progress.
        BackEventTask task = new BackEventTask(this, event, null, (byte)0);
        Launcher.launch(this.scope, null, task, 3);
    }

    @Override
    public final void onBackProgressed(BackEvent event) {
        BackEventTask task = new BackEventTask(this, event, null, (byte)1);
        Launcher.launch(this.scope, null, task, 3);
    }
}
