package unnamed;

/** A name of kotlin.coroutines.Continuation. */
public interface ResumableContinuation extends kotlin.coroutines.Continuation<Object> {
}
