package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** ui's platform locals as the lowered code reads them: the real values behind its own names. */
public final class PlatformLocals {
    /** LocalHapticFeedback, as a HapticFeedbackImpl. */
    public static final ProvidableCompositionLocal<HapticFeedbackImpl> HAPTIC_FEEDBACK = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new HapticFeedbackImpl(scope.getCurrentValue(CompositionLocalsKt.getLocalHapticFeedback())));
    /** The same local under another name. */
    public static final ProvidableCompositionLocal<HapticFeedbackImpl> localHaptics = HAPTIC_FEEDBACK;
    /** LocalDensity, as a DensityScale. */
    public static final ProvidableCompositionLocal<DensityScale> DENSITY = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new DensityScale(scope.getCurrentValue(CompositionLocalsKt.getLocalDensity())));

    private PlatformLocals() {
    }
}
