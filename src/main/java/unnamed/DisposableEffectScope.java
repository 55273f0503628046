package unnamed;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

/** A second name of ResumeEffectScope (lifecycle-compose's LifecycleResumePauseEffectScope); EffectHandlers hands this one out. */
public final class DisposableEffectScope extends ResumeEffectScope {
    public DisposableEffectScope(LifecycleResumePauseEffectScope real) {
        super(real);
    }
}
