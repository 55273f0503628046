package unnamed;

/** A name of androidx.compose.runtime.State; unnamed.MutableState wraps a real state as every one. */
public interface StateHolder<T> extends androidx.compose.runtime.State<T> {
}
