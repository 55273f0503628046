/*
 * Lists the nine palette styles, each with a string resource id for its label. entries is built
 * once from values() and keeps declaration order, so TONAL_SPOT comes first and CONTENT last;
 * reordering the constants reorders any list built from entries.
 */
package de.dalbevik.design.theme;

import de.dalbevik.design.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum PaletteStyle {
    TONAL_SPOT(R.string.nd_style_tonal_spot),
    NEUTRAL(R.string.nd_style_neutral),
    VIBRANT(R.string.nd_style_vibrant),
    EXPRESSIVE(R.string.nd_style_expressive),
    RAINBOW(R.string.nd_style_rainbow),
    FRUIT_SALAD(R.string.nd_style_fruit_salad),
    MONOCHROME(R.string.nd_style_monochrome),
    FIDELITY(R.string.nd_style_fidelity),
    CONTENT(R.string.nd_style_content);

    private static final EnumEntries<PaletteStyle> entries = EnumEntriesKt.enumEntries(values());
    private final int label;

    PaletteStyle(int label) {
        this.label = label;
    }

    public static EnumEntries<PaletteStyle> getEntries() {
        return entries;
    }

    public final int getLabel() {
        return this.label;
    }
}
