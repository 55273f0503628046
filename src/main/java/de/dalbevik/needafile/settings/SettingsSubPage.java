/*
 * Lists the settings sub-pages, each holding the string resource ID of its title. APPEARANCE takes
 * its title from the design module's resources and APP_ICON from the app's own, and getEntries
 * returns them in declaration order.
 */
package de.dalbevik.needafile.settings;

import de.dalbevik.design.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum SettingsSubPage {
    APPEARANCE(R.string.nd_appearance),
    APP_ICON(de.dalbevik.needafile.R.string.app_icon);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    SettingsSubPage(int title) {
        this.title = title;
    }

    public final int getTitle() {
        return this.title;
    }
}
