package unnamed;

/** A name of androidx.compose.runtime.DisposableEffectResult. */
public interface DisposableResult extends DisposableEffectResult {
}
