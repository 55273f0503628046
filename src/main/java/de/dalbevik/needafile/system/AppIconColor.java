/*
 * Lists the selectable single-colour icon variants, each with a colour int, a label string
 * resource and a foreground drawable. The alias name is built from the constant name and a shared
 * prefix, and fromKey looks constants up by that same name. Renaming a constant therefore changes
 * its alias and stops stored keys from matching. Some labels come from the design module's string
 * resources rather than the app's own.
 */
package de.dalbevik.needafile.system;

import de.dalbevik.needafile.R;

import java.util.Iterator;
import java.util.Locale;

import unnamed.ConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.ObjectEquality;

public enum AppIconColor implements AppIcon {

    /**
     * The constant names are part of the contract: fromKey matches them and getAliasName derives
     * aliases from them.
     */
    ORANGE(-42465, R.string.app_icon_orange, R.drawable.needafile_icon_foreground_orange),
    BLUE(-12753960, R.string.app_icon_blue, R.drawable.needafile_icon_foreground_blue),
    SAPPHIRE(-14787928, de.dalbevik.design.R.string.nd_preset_sapphire, R.drawable.needafile_icon_foreground_sapphire),
    EMERALD(-14775718, de.dalbevik.design.R.string.nd_preset_emerald, R.drawable.needafile_icon_foreground_emerald),
    AMBER(-3569134, de.dalbevik.design.R.string.nd_preset_amber, R.drawable.needafile_icon_foreground_amber),
    VIOLET(-9548860, de.dalbevik.design.R.string.nd_preset_violet, R.drawable.needafile_icon_foreground_violet),
    CORAL(-2071990, de.dalbevik.design.R.string.nd_preset_coral, R.drawable.needafile_icon_foreground_coral),
    PETROL(-15827834, de.dalbevik.design.R.string.nd_preset_petrol, R.drawable.needafile_icon_foreground_petrol),
    LIME(-9462244, de.dalbevik.design.R.string.nd_preset_lime, R.drawable.needafile_icon_foreground_lime),
    ROSE(-3585414, de.dalbevik.design.R.string.nd_preset_rose, R.drawable.needafile_icon_foreground_rose),
    SLATE(-11116434, de.dalbevik.design.R.string.nd_preset_slate, R.drawable.needafile_icon_foreground_slate),
    BLACK(-15000801, R.string.app_icon_black, R.drawable.needafile_icon_foreground_black),
    WHITE(-1, R.string.app_icon_white, R.drawable.needafile_icon_foreground_white);

    /**
     * AppIconMotif uses this prefix as well, so both enums produce aliases under the same prefix.
     */
    public static final String ALIAS_PREFIX = "de.dalbevik.needafile.launcher.";
    /**
     * Built once from values(), so getEntries returns the same object on every call, in
     * declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesFactory.createEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int argb;
    private final int label;
    private final int foreground;

    AppIconColor(int argb, int label, int foreground) {
        this.argb = argb;
        this.label = label;
        this.foreground = foreground;
    }

    // Launcher alias: prefix followed by the constant name with only its first letter upper case
    @Override
    public String getAliasName() {
        // Locale.ROOT keeps the case change independent of the device language. Example: BLUE
        // becomes "blue", then "Blue", giving ALIAS_PREFIX followed by "Blue".
        String lowercase = name().toLowerCase(Locale.ROOT);
        // Enum constant names are never empty, so this branch always runs.
        if (lowercase.length() > 0) {
            String first = String.valueOf(lowercase.charAt(0)).toUpperCase(Locale.ROOT);
            lowercase = first + lowercase.substring(1);
        }
        return ALIAS_PREFIX.concat(lowercase);
    }

    @Override
    public int getArgb() {
        return this.argb;
    }

    @Override
    public int getLabel() {
        return this.label;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /** Companion.fromKey as Kotlin callers reach it, on the enum itself. */
    public static AppIconColor fromKey(String key) {
        return Companion.fromKey(key);
    }

    public final int getForeground() {
        return this.foreground;
    }

    public static final class Companion {

        /**
         * The parameter is ignored; this constructor only delegates to the private no-argument
         * one.
         */
        public Companion(ConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Returns null when no constant has the given name
        public final AppIconColor fromKey(String key) {
            // Linear scan in declaration order that compares the key against name(), not against
            // the alias form built by getAliasName.
            Iterator iterator = AppIconColor.getEntries().iterator();
            while (iterator.hasNext()) {
                AppIconColor element = (AppIconColor) iterator.next();
                if (ObjectEquality.areEqual(element.name(), key)) {
                    return element;
                }
            }
            return null;
        }
    }

}
