package unnamed;

/** A name of kotlin.coroutines.Continuation (build B). */
public interface pr0 extends kotlin.coroutines.Continuation<Object> {
}
