package unnamed;

/** A name of androidx.compose.runtime.MutableState; unnamed.MutableState wraps a real state as every one. */
public interface EditorConfig<T> extends MutableValue<T> {
}
