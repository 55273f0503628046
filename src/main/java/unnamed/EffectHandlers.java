package unnamed;

import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import kotlin.jvm.functions.Function1;

/** lifecycle-compose's LifecycleEffectKt under the lowered code's name. */
public final class EffectHandlers {
    private EffectHandlers() {
    }

    /**
     * LifecycleResumeEffect(key1, key2, lifecycleOwner = LocalLifecycleOwner.current, effects): the
     * effect gets the scope as DisposableEffectScope, a ResumeEffectScope.
     */
    public static void resumeEffect(Object key1, Object key2, Function1 effects, androidx.compose.runtime.Composer composer, int changed) {
        LifecycleEffectKt.LifecycleResumeEffect(key1, key2, null,
                (Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult>) scope ->
                        (LifecyclePauseOrDisposeEffectResult) effects.invoke(new DisposableEffectScope(scope)),
                composer, changed, 4);
    }
}
