package unnamed;

import androidx.compose.ui.text.TextStyle;
import de.dalbevik.design.myzel.DetailsKt;

/** A composable lambda of the second obfuscated build, picked by kind: kind 0 draws a Myzel detail row's value. */
public final class y51 implements g82<Object, Object, Object> {
    private final String value;
    private final long color;
    private final TextStyle style;
    private final byte kind;

    public y51(String value, long color, TextStyle style, byte kind) {
        this.value = value;
        this.color = color;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return DetailsKt.drawDetailText(value, color, style, (on0) composer, (Integer) changed);
    }
}
