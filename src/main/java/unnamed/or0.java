package unnamed;

/** A name of kotlin.coroutines.Continuation (build B). */
public interface or0 extends kotlin.coroutines.Continuation<Object> {
}
