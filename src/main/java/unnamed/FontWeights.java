package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** The font weights the lowered code names: emphasized (SemiBold) and plain (Normal). */
public final class FontWeights {
    public static final FontWeight emphasized = FontWeight.Companion.getSemiBold();
    public static final FontWeight plain = FontWeight.Companion.getNormal();

    private FontWeights() {
    }
}
