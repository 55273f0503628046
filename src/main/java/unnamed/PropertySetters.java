package unnamed;

import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

/** Semantics property setters (SemanticsPropertiesKt) under the lowered code's name. */
public final class PropertySetters {
    private PropertySetters() {
    }

    public static void setRangeInfo(PropertyReceiver receiver, ProgressBarRangeInfo info) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(receiver, info);
    }
}
