package unnamed;

/** A name of kotlin.coroutines.CoroutineContext.Element (build B). */
public interface gt0 extends kotlin.coroutines.CoroutineContext.Element {
}
