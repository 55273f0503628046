package unnamed;

/** A name of kotlinx.coroutines.CoroutineScope. */
public interface hs0 extends kotlinx.coroutines.CoroutineScope {
}
