package unnamed;

/** A handler a job calls when it fails (kotlinx.coroutines' JobNode). */
public abstract class JobListener {
    public abstract boolean isCancellable();

    public abstract void onFailure(Throwable cause);
}
