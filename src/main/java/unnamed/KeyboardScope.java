package unnamed;

/** A name of androidx.compose.foundation.text.KeyboardActionScope; KeyboardActionContext is the one made. */
public interface KeyboardScope extends androidx.compose.foundation.text.KeyboardActionScope {
}
