package unnamed;

/** An event loop's dispatcher: a kotlinx.coroutines.CoroutineDispatcher under the lowered code's name. */
public abstract class LoopDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
