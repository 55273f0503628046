package unnamed;

/** A name of androidx.compose.runtime.DisposableEffectResult. */
public interface DisposableEffectResult extends androidx.compose.runtime.DisposableEffectResult {
}
