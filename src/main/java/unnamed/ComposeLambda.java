package unnamed;

import de.dalbevik.design.components.MarqueeTextKt;

/**
 * The compiled lambdas of MarqueeText's width callbacks: kind 1 records the box's measured width,
 * kind 2 the laid-out text's width, each in its int state.
 */
public final class ComposeLambda implements BodyBuilder {
    private final IntState state;
    private final byte kind;

    public ComposeLambda(IntState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                return MarqueeTextKt.access$MarqueeText_XEu76tw$lambda$7$0(state, (IntSize) value);
            case 2:
                return MarqueeTextKt.access$MarqueeText_XEu76tw$lambda$8$0$0(state, (TextLayoutResult) value);
            default:
                throw new IllegalStateException("ComposeLambda kind " + kind);
        }
    }
}
