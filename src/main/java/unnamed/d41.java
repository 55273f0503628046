package unnamed;

/** A name of kotlinx.coroutines.CoroutineDispatcher. */
public abstract class d41 extends kotlinx.coroutines.CoroutineDispatcher {
}
