/*
 * The three theme modes, each with a string resource id for its label. entries is built once and
 * keeps declaration order, so SYSTEM comes first.
 */
package de.dalbevik.design.theme;

import de.dalbevik.design.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum ThemeMode {
    SYSTEM(R.string.nd_theme_mode_system),
    LIGHT(R.string.nd_theme_mode_light),
    DARK(R.string.nd_theme_mode_dark);

    private static final EnumEntries<ThemeMode> entries = EnumEntriesKt.enumEntries(values());
    private final int label;

    ThemeMode(int label) {
        this.label = label;
    }

    public static EnumEntries<ThemeMode> getEntries() {
        return entries;
    }

    public final int getLabel() {
        return this.label;
    }
}
