package unnamed;

/** A name of kotlinx.coroutines.flow.Flow. */
public interface ContextProvider extends kotlinx.coroutines.flow.Flow<Object> {
}
