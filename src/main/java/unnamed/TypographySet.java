package unnamed;

import androidx.compose.material3.Typography;

/** The Material typography as the lowered code reads it under another name: its headline style (headlineSmall). */
public class TypographySet {
    public final TextStyleSpec headline;

    public TypographySet(Typography typography) {
        headline = new TextStyleSpec(typography.getHeadlineSmall());
    }
}
