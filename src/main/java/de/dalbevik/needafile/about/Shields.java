/*
 * Turns version strings and license kinds into badge text and badge colors. formatVersion shortens
 * commit hashes and prefixes numeric versions with "v". versionColor picks ORANGE for 0.x or
 * pre-release names and BLUE otherwise. licenseColor maps copyleft to ORANGE and anything else to
 * GREEN. LIGHT_GREY is only exposed through its getter.
 */
package de.dalbevik.needafile.about;

import unnamed.as4;
import unnamed.cv5;
import unnamed.h21;

public final class Shields {
    public static final int $stable = 0;

    public static final Shields INSTANCE = new Shields();

    /**
     * Matches the whole string only when it is 7 to 40 characters from 0-9 and a-f, so a dot or
     * uppercase letter prevents a match.
     */
    private static final as4 COMMIT_HASH = new as4("^[0-9a-f]{7,40}$");

    private static final as4 PRE_RELEASE = new as4("alpha|beta|rc|dev|pre|snapshot", 0);

    private static final long BLUE = h21.i(4278222534L);

    private static final long ORANGE = h21.i(4294868279L);

    private static final long GREEN = h21.i(4288137728L);

    private static final long LIGHT_GREY = h21.i(4288651167L);
    private static final int SHORT_HASH_LENGTH = 7;

    private Shields() {
    }

    public final long getBLUE_0d7_KjU() {
        return BLUE;
    }

    public final long getGREEN_0d7_KjU() {
        return GREEN;
    }

    public final long getLIGHT_GREY_0d7_KjU() {
        return LIGHT_GREY;
    }

    public final long getORANGE_0d7_KjU() {
        return ORANGE;
    }

    public final long licenseColor_vNxB06k(boolean copyleft) {
        if (copyleft) {
            return ORANGE;
        }
        return GREEN;
    }

    public final String formatVersion(String versionName) {
        versionName.getClass();
        if (COMMIT_HASH.c(versionName)) {
            // only shorten hashes that contain a letter; all-digit strings are treated as versions
            for (int i = 0; i < versionName.length(); i++) {
                if (Character.isLetter(versionName.charAt(i))) {
                    // Example: "a1b2c3d4e5" matches and has the letter a, so the first
                    // SHORT_HASH_LENGTH characters go through cv5.L0; "1234567" matches but has no
                    // letter and later becomes "v1234567".
                    return cv5.L0(SHORT_HASH_LENGTH, versionName);
                }
            }
        }
        Character firstChar;
        if (versionName.length() == 0) {
            firstChar = null;
        } else {
            firstChar = versionName.charAt(0);
        }
        // "1.2.0" becomes "v1.2.0"; a string starting with a non-digit, or an empty string, is
        // returned unchanged.
        if (firstChar != null && Character.isDigit(firstChar.charValue())) {
            return "v".concat(versionName);
        }
        return versionName;
    }

    public final long versionColor_vNxB06k(String versionName) {
        versionName.getClass();
        if (!versionName.startsWith("0.")) {
            as4 preRelease = PRE_RELEASE;
            preRelease.getClass();
            // find() looks for a substring, so "2.0-beta" and even "1.0-developer" (which contains
            // "dev") yield ORANGE, while "1.4.0" yields BLUE.
            if (!preRelease.c.matcher(versionName).find()) {
                return BLUE;
            }
        }
        return ORANGE;
    }
}
