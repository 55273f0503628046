package unnamed;

/** A name of kotlin.coroutines.CoroutineContext. */
public interface ContextHandle extends kotlin.coroutines.CoroutineContext {
}
