package unnamed;

/** A name of androidx.compose.runtime.MutableState&lt;Boolean&gt;; unnamed.MutableState is one. */
public interface MutableBooleanState<T> extends MutableValue<T> {
}
