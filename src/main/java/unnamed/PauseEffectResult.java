package unnamed;

/** A name of androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult (see DisposableEffectResult). */
public interface PauseEffectResult extends DisposableEffectResult {
}
