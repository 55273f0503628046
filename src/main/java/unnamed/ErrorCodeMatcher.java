package unnamed;

/** Tells whether a status code counts as an error. */
public interface ErrorCodeMatcher {
    boolean isErrorCode(long errorCode);
}
