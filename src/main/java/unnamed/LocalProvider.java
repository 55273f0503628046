/*
 * Provides one composition local value to content through Compose's CompositionLocalProvider.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

/** CompositionLocalProvider under the lowered code's name. */
public final class LocalProvider {
    private LocalProvider() {
    }

    /** CompositionLocalProvider(value, content). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provide(ProvidedValue<?> value, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        // changed is passed on whole, unlike LocalProviders.provide, which masks it first.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
