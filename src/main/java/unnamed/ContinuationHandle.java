package unnamed;

/** A name of kotlin.coroutines.Continuation. */
public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
