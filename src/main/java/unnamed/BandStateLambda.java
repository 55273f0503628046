package unnamed;

import de.dalbevik.design.components.SurfaceProgressKt;

/** An app lambda of SurfaceProgressKt, picked by kind: a progress band's length (kind 2) or start (kind 3) read from an animated state. */
public final class BandStateLambda implements Function0<Float> {
    private final ValueHolder state;
    private final byte kind;

    public BandStateLambda(ValueHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Float invoke() {
        return kind == 2 ? SurfaceProgressKt.fractionLengthAccess(state) : SurfaceProgressKt.sweepOffsetAccess(state);
    }
}
