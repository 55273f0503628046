/*
 * The two visual designs, each with a string resource id for its label. ThemeSettingsKt compares
 * against MYZEL to pick the Myzel worlds, presets and accent.
 */
package de.dalbevik.design.theme;

import de.dalbevik.design.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum DesignStyle {
    DALBEVIK(R.string.nd_design_dalbevik),
    MYZEL(R.string.nd_design_myzel);

    private static final EnumEntries<DesignStyle> entries = EnumEntriesKt.enumEntries(values());
    private final int label;

    DesignStyle(int label) {
        this.label = label;
    }

    public static EnumEntries<DesignStyle> getEntries() {
        return entries;
    }

    public final int getLabel() {
        return this.label;
    }
}
