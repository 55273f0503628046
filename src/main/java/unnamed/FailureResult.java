package unnamed;

/** Stands for kotlin.Result.Failure: a failed result holding its exception. */
public class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
