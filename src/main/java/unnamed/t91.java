package unnamed;

/** A name of kotlinx.coroutines.DisposableHandle (build B). */
public interface t91 extends kotlinx.coroutines.DisposableHandle {
}
