package unnamed;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;

/** material3's RadioButtonKt under a merged holder's name. */
public final class MetadataParser {
    private MetadataParser() {
    }

    /**
     * RadioButton(selected, onClick): the lowered call keeps the fillers of the defaulted enabled and
     * colors (false, null), so they are left to RadioButton's defaults, as Kotlin's call of it does.
     */
    public static void radioButton(boolean selected, kotlin.jvm.functions.Function0 onClick, boolean enabled, RadioButtonColors colors,
            androidx.compose.runtime.Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, null, enabled, colors, null, composer, changed & 126, 60);
    }
}
