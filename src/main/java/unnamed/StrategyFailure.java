package unnamed;

/** Another name of kotlin.Result.Failure; FailureResult holds it. */
public final class StrategyFailure extends FailureResult {
    public StrategyFailure(Throwable exception) {
        super(exception);
    }
}
