package unnamed;

/** A name of androidx.compose.runtime.MutableLongState. */
public interface LongValue extends androidx.compose.runtime.MutableLongState {
}
