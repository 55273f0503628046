/*
 * Wraps a tile's onCheckedChange callback together with haptic feedback. The byte chooses between
 * the toggle tile's handler (kind 2) and the switch tile's handler (kind 3). Each handler is given
 * the haptics, the callback and the new checked value.
 */
package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled toggle lambda (haptic feedback, then onCheckedChange): kind 2 a toggle tile's, kind 3 a switch tile's. */
@SuppressWarnings("rawtypes")
public final class HapticToggleLambda implements Lambda1 {
    private final HapticFeedbackHandle haptics;
    private final Lambda1 onCheckedChange;
    private final byte kind;

    public HapticToggleLambda(HapticFeedbackHandle haptics, Lambda1 onCheckedChange, byte kind) {
        this.haptics = haptics;
        this.onCheckedChange = onCheckedChange;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        // Any kind other than 2 or 3 throws IllegalStateException when invoked.
        switch (kind) {
            case 2:
                // The argument must be a Boolean, or the cast throws.
                return TilesKt.onToggleTileChange(haptics, onCheckedChange, (Boolean) checked);
            case 3:
                return TilesKt.onSwitchTileChange(haptics, onCheckedChange, (Boolean) checked);
            default:
                throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
