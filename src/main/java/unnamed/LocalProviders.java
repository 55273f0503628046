/*
 * Provides one composition local value to content.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider as the lowered code calls it. */
public final class LocalProviders {
    private LocalProviders() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provide(ProvidedValue value, Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        // Only bits 4 to 6 of changed (0x70) are kept: for changed 0x7F the provider receives
        // 0x70.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed & 0x70);
    }
}
