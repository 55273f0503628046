/*
 * Wraps the styles of one Material Typography in the wrapper types its callers read, once in the
 * constructor.
 */
package unnamed;

import androidx.compose.material3.Typography;

/** The Material typography as the lowered code reads it: the styles its callers name, from the real Typography. */
public class TypeScale extends ThemeTypography {
    /** titleLarge. */
    public final TextStyling titleStyle;
    /** bodyMedium. */
    public final TextStyling bodyStyle;
    public final TextStyleSpec titleLarge;
    public final TextStyleSpec titleMedium;
    public final TextStyleSpec titleSmall;
    public final TextStyleSpec bodyLarge;
    public final TextStyleSpec bodyMedium;
    public final TextStyleSpec bodySmall;
    public final TextStyleSpec labelLarge;
    public final TextStyleSpec labelMedium;
    /** bodySmall. */
    public final TextStyleSpec captionStyle;
    /** labelMedium under BrowserLayoutKt's name. */
    public final TextStyle n;

    /**
     * The superclass is built from the same typography first; titleStyle and titleLarge wrap one
     * source style in two different types.
     */
    public TypeScale(Typography typography) {
        super(typography);
        titleLarge = new TextStyleSpec(typography.getTitleLarge());
        titleStyle = new TextStyling(typography.getTitleLarge());
        bodyStyle = new TextStyling(typography.getBodyMedium());
        titleMedium = new TextStyleSpec(typography.getTitleMedium());
        titleSmall = new TextStyleSpec(typography.getTitleSmall());
        bodyLarge = new TextStyleSpec(typography.getBodyLarge());
        bodyMedium = new TextStyleSpec(typography.getBodyMedium());
        bodySmall = new TextStyleSpec(typography.getBodySmall());
        labelLarge = new TextStyleSpec(typography.getLabelLarge());
        labelMedium = new TextStyleSpec(typography.getLabelMedium());
        // This must follow bodySmall's assignment: it shares that very object rather than wrapping
        // the style a second time.
        captionStyle = bodySmall;
        n = new TextStyle(typography.getLabelMedium());
    }

    @Override
    public boolean equals(Object other) {
        // labelStyle comes from the superclass; two scales are equal only when all three styles
        // match.
        return other instanceof TypeScale && ((TypeScale) other).titleStyle.equals(titleStyle)
                && ((TypeScale) other).bodyStyle.equals(bodyStyle) && ((TypeScale) other).labelStyle.equals(labelStyle);
    }

    @Override
    public int hashCode() {
        // The hash uses only titleStyle and bodyStyle, which equal scales share, so it agrees with
        // equals; hashes 2 and 5 give 2*31+5 = 67.
        return titleStyle.hashCode() * 31 + bodyStyle.hashCode();
    }
}
