package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;

/** EffectsKt under the lowered code's name: DisposableEffect, its effect given the scope as DisposableScope. */
public final class Effects {
    private Effects() {
    }

    /** DisposableEffect(key) { effect(scope) }, the effect giving the lowered code's DisposableEffectResult. */
    public static void disposableEffect(Object key, Function1 effect, androidx.compose.runtime.Composer composer) {
        EffectsKt.DisposableEffect(key,
                (Function1<DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>) scope ->
                        (androidx.compose.runtime.DisposableEffectResult) effect.invoke(null), composer, 0);
    }

    public static void DisposableEffect(Object key1, Object key2, Function1 effect, androidx.compose.runtime.Composer composer) {
        EffectsKt.DisposableEffect(key1, key2,
                (Function1<DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>) scope ->
                        (androidx.compose.runtime.DisposableEffectResult) effect.invoke(new DisposableScope(scope)),
                composer, 0);
    }
}
