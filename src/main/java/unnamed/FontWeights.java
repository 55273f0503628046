package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** The font weights the lowered code names: emphasized (SemiBold), plain (Normal) and medium. */
public final class FontWeights {
    public static final FontWeight emphasized = FontWeight.Companion.getSemiBold();
    public static final FontWeight plain = FontWeight.Companion.getNormal();
    public static final FontWeight medium = FontWeight.Companion.getMedium();

    private FontWeights() {
    }
}
