/*
 * Lists the illustrated icon variants, each with a colour int, a label string and separate
 * background and foreground drawables, where the colour variants carry only a foreground. Alias
 * names reuse AppIconColor's prefix and the same name conversion. Because motif and colour aliases
 * share one namespace, constant names must stay distinct across both enums for their aliases to
 * differ.
 */
package de.dalbevik.needafile.system;

import de.dalbevik.needafile.R;

import java.util.Iterator;
import java.util.Locale;

import unnamed.ConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.ObjectEquality;

public enum AppIconMotif implements AppIcon {

    /**
     * Three constants share one colour int, so argb alone does not identify a motif; name() does,
     * and fromKey relies on it.
     */
    LAYERS(-42465, R.string.app_icon_layers, R.drawable.needafile_icon_layers_background, R.drawable.needafile_icon_layers_foreground),
    BLUEPRINT(-15583652, R.string.app_icon_blueprint, R.drawable.needafile_icon_blueprint_background, R.drawable.needafile_icon_blueprint_foreground),
    NETWORK(-42465, R.string.app_icon_network, R.drawable.needafile_icon_network_background, R.drawable.needafile_icon_network_foreground),
    TRANSFER(-42465, R.string.app_icon_transfer, R.drawable.needafile_icon_transfer_background, R.drawable.needafile_icon_transfer_foreground);

    private static final EnumEntries ENTRIES = EnumEntriesFactory.createEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int argb;
    private final int background;
    private final int foreground;
    private final int label;

    /**
     * The constructor takes label before the drawables, so each constant lists background and then
     * foreground after the label.
     */
    AppIconMotif(int argb, int label, int background, int foreground) {
        this.argb = argb;
        this.label = label;
        this.background = background;
        this.foreground = foreground;
    }

    // Launcher alias: prefix followed by the constant name with only its first letter upper case
    @Override
    public String getAliasName() {
        // Same conversion as in AppIconColor: LAYERS becomes "layers", then "Layers", appended to
        // the shared prefix.
        String lowercase = name().toLowerCase(Locale.ROOT);
        if (lowercase.length() > 0) {
            String first = String.valueOf(lowercase.charAt(0)).toUpperCase(Locale.ROOT);
            lowercase = first + lowercase.substring(1);
        }
        return AppIconColor.ALIAS_PREFIX.concat(lowercase);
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
    public static AppIconMotif fromKey(String key) {
        return Companion.fromKey(key);
    }

    public final int getBackground() {
        return this.background;
    }

    public final int getForeground() {
        return this.foreground;
    }

    public static final class Companion {

        public Companion(ConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        // Returns null when no constant has the given name
        public final AppIconMotif fromKey(String key) {
            // Linear scan over the entries in declaration order; enum names are unique, so at most
            // one constant can match the key.
            Iterator iterator = AppIconMotif.getEntries().iterator();
            while (iterator.hasNext()) {
                AppIconMotif element = (AppIconMotif) iterator.next();
                if (ObjectEquality.areEqual(element.name(), key)) {
                    return element;
                }
            }
            return null;
        }
    }

}
