package unnamed;

import de.dalbevik.design.components.TilesKt;

/** The app's compiled click lambda: kind 19 is a choice tile's click (haptic feedback, then onClick: TilesKt.onChoiceTileClick). */
@SuppressWarnings("rawtypes")
public final class HapticClickLambda implements Lambda0 {
    private final HapticFeedbackHandle haptics;
    private final Lambda0 onClick;
    private final byte kind;

    public HapticClickLambda(HapticFeedbackHandle haptics, Lambda0 onClick, byte kind) {
        this.haptics = haptics;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 19) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return TilesKt.onChoiceTileClick(onClick, haptics);
    }
}
