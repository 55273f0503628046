package unnamed;

import kotlin.jvm.functions.Function1;

/** LifecycleResumeEffect under another name of the lowered code (EffectHandlers holds it). */
public final class EffectRunner {
    private EffectRunner() {
    }

    public static void lifecycleResumeEffect(Object key1, Object key2, Function1 effects, androidx.compose.runtime.Composer composer, int changed) {
        EffectHandlers.resumeEffect(key1, key2, effects, composer, changed);
    }
}
