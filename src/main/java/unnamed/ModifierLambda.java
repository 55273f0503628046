package unnamed;

import de.dalbevik.design.components.MarqueeTextKt;

/**
 * The compiled lambdas of modifier blocks: kind 11 makes MarqueeText's fading layer offscreen,
 * kind 12 draws its fade over the content; kind 17 makes an app icon's layer offscreen, kind 18
 * draws the outline behind its type tag (BrowserLayoutKt).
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
            case 17:
                return de.dalbevik.needafile.files.BrowserLayoutKt.applyAppIconLayer((DrawCacheModifier) scope);
            case 18:
                return de.dalbevik.needafile.files.BrowserLayoutKt.drawAppIconTag(new DrawScope((androidx.compose.ui.graphics.drawscope.DrawScope) scope));
            default:
                throw new IllegalStateException("ModifierLambda kind " + kind);
        }
    }
}
