package unnamed;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

/** androidx.lifecycle.compose.LifecycleResumePauseEffectScope as the lowered effects receive it (see EffectHandlers). */
public class ResumeEffectScope {
    public final LifecycleResumePauseEffectScope real;

    public ResumeEffectScope(LifecycleResumePauseEffectScope real) {
        this.real = real;
    }
}
