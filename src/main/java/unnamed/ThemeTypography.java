package unnamed;

import androidx.compose.material3.Typography;

/** The Material typography as the lowered code reads it under another name: the style of a pad's digits (the headline). */
public class ThemeTypography extends TypographySet {
    public final TextStyleSpec digitStyle;
    /** labelLarge. */
    public final TextStyling labelStyle;

    public ThemeTypography(Typography typography) {
        super(typography);
        digitStyle = headline;
        labelStyle = new TextStyling(typography.getLabelLarge());
    }
}
