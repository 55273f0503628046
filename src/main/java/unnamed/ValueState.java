package unnamed;

/** A name of androidx.compose.runtime.MutableState; unnamed.MutableState wraps a real state as every one. */
public interface ValueState<T> extends androidx.compose.runtime.MutableState<T> {
}
