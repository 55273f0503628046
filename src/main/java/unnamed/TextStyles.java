package unnamed;

import androidx.compose.material3.Typography;

/** The Material typography under another name of the lowered code (TypeScale holds its styles). */
public final class TextStyles extends unnamed.Typography {
    public TextStyles(Typography typography) {
        super(typography);
    }
}
