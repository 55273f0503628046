/*
 * Helpers that resolve settings according to the chosen DesignStyle: the active light and dark
 * worlds, the accent presets offered and the effective accent. Each helper null-checks its
 * argument through getClass().
 */
package de.dalbevik.design.theme;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public final class ThemeSettingsKt {
    public static final DarkWorld getActiveDarkWorld(ThemeSettings themeSettings) {
        themeSettings.getClass();
        // DesignStyle has only DALBEVIK and MYZEL, so any design other than MYZEL gets the
        // standard world.
        return themeSettings.getDesign() == DesignStyle.MYZEL ? themeSettings.getMyzelDarkWorld() : themeSettings.getDarkWorld();
    }

    public static final LightWorld getActiveLightWorld(ThemeSettings themeSettings) {
        themeSettings.getClass();
        return themeSettings.getDesign() == DesignStyle.MYZEL ? themeSettings.getMyzelLightWorld() : themeSettings.getLightWorld();
    }

    /**
     * Makes two passes over AccentPreset.getEntries(). Presets whose style equals the argument
     * come first, then presets with a null style, each in entry order; presets of the other style
     * are left out. Example: entries A(DALBEVIK), B(null), C(MYZEL) give [C, B] for MYZEL.
     */
    public static final List<AccentPreset> accentPresets(DesignStyle designStyle) {
        designStyle.getClass();
        Iterable entries = AccentPreset.getEntries();
        ArrayList arrayList = new ArrayList();
        for (Object obj : entries) {
            if (((AccentPreset) obj).getStyle() == designStyle) {
                arrayList.add(obj);
            }
        }
        Iterable entries2 = AccentPreset.getEntries();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : entries2) {
            if (((AccentPreset) obj2).getStyle() == null) {
                arrayList2.add(obj2);
            }
        }
        return CollectionUtils.concat(arrayList, arrayList2);
    }

    /**
     * Under MYZEL the given accent is ignored and DalbevikDefaults' MyzelAccent is returned;
     * otherwise the argument comes back unchanged.
     */
    public static final long styleAccent_4WTKRHQ(ThemeSettings themeSettings, long accent) {
        themeSettings.getClass();
        return themeSettings.getDesign() == DesignStyle.MYZEL ? DalbevikDefaults.INSTANCE.getMyzelAccent_0d7_KjU() : accent;
    }
}
