package unnamed;

/**
 * A name of both effect results the lowered code returns: Compose's DisposableEffectResult
 * (dispose) and lifecycle-compose's LifecyclePauseOrDisposeEffectResult (runPauseOrOnDisposeEffect).
 * An implementation gives one of the two; the other runs it.
 */
public interface DisposableEffectResult extends androidx.compose.runtime.DisposableEffectResult,
        androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult {
    @Override
    default void dispose() {
        runPauseOrOnDisposeEffect();
    }

    @Override
    default void runPauseOrOnDisposeEffect() {
        dispose();
    }
}
