package unnamed;

/** A name of androidx.compose.runtime.DisposableEffectResult. */
public interface r91 extends DisposableEffectResult {
}
