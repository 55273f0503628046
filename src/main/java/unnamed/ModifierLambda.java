package unnamed;

import de.dalbevik.design.components.MarqueeTextKt;

/**
 * The compiled lambdas of modifier blocks: kind 11 makes MarqueeText's fading layer offscreen,
 * kind 12 draws its fade over the content.
 */
public final class ModifierLambda implements BodyBuilder {
    private final byte kind;

    public ModifierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (kind) {
            case 11:
                return MarqueeTextKt.access$fadingEnd$lambda$0((GraphicsLayerScope) scope);
            case 12:
                return MarqueeTextKt.access$fadingEnd$lambda$1((ContentDrawScope) scope);
            default:
                throw new IllegalStateException("ModifierLambda kind " + kind);
        }
    }
}
