package unnamed;

import androidx.compose.ui.text.TextStyle;
import de.dalbevik.design.components.MarqueeTextKt;

/**
 * A name of the scope that endRestartGroup returns: a link of the chain that RecomposeScope heads.
 * Under the same name the lowered code makes MarqueeText's restart blocks (kind 0 after the plain
 * text, kind 1 after the marquee), which call MarqueeText again with the arguments they keep.
 */
public class ScopeUpdate extends RestartScope implements kotlin.jvm.functions.Function2 {
    private String text;
    private Modifier modifier;
    private TextStyle textStyle;
    private long color;
    private Overflow overflow;
    private boolean marqueeAnimation;
    private int changed;
    private int changed1;
    private byte kind = -1;

    ScopeUpdate() {
    }

    public ScopeUpdate(String text, Modifier modifier, TextStyle textStyle, long color, Overflow overflow, boolean marqueeAnimation,
            int changed, int changed1, byte kind) {
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.color = color;
        this.overflow = overflow;
        this.marqueeAnimation = marqueeAnimation;
        this.changed = changed;
        this.changed1 = changed1;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object scopeChanged) {
        switch (kind) {
            case 0:
                return MarqueeTextKt.access$MarqueeText_XEu76tw$lambda$0(text, modifier, textStyle, color, overflow, marqueeAnimation,
                        changed, changed1, (Composer) composer, (Integer) scopeChanged);
            case 1:
                return MarqueeTextKt.access$MarqueeText_XEu76tw$lambda$9(text, modifier, textStyle, color, overflow, marqueeAnimation,
                        changed, changed1, (Composer) composer, (Integer) scopeChanged);
            default:
                throw new IllegalStateException("ScopeUpdate kind " + kind);
        }
    }
}
