package unnamed;

import de.dalbevik.design.components.SurfaceProgressKt;

/** An app lambda of SurfaceProgressKt, picked by kind: a fraction band's start (kind 17) or the sweeping band's length (kind 18). */
public final class ProgressBandLambda implements Function0<Float> {
    private final byte kind;

    public ProgressBandLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Float invoke() {
        return kind == 17 ? SurfaceProgressKt.fractionOffsetAccess() : SurfaceProgressKt.sweepLengthAccess();
    }
}
