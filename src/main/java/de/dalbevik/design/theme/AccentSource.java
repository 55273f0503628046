/*
 * Lists the four ways an accent colour can be chosen, each tied to a string resource id used as
 * its label. entries is built once from values() and keeps declaration order, so DEFAULT comes
 * first.
 */
package de.dalbevik.design.theme;

import de.dalbevik.design.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum AccentSource {
    DEFAULT(R.string.nd_accent_default),
    DYNAMIC(R.string.nd_accent_dynamic),
    CUSTOM(R.string.nd_accent_custom),
    PRESET(R.string.nd_accent_preset);

    private static final EnumEntries<AccentSource> entries = EnumEntriesKt.enumEntries(values());
    private final int label;

    AccentSource(int label) {
        this.label = label;
    }

    public static EnumEntries<AccentSource> getEntries() {
        return entries;
    }

    public final int getLabel() {
        return this.label;
    }
}
