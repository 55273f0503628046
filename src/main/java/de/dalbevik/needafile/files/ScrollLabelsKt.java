/*
 * Derives the fast-scroll label for a file entry by checking sort flag bits in a fixed order:
 * modified month, then size, then extension. It falls back to the name's first letter.
 */
package de.dalbevik.needafile.files;

import android.text.format.DateFormat;

import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.core.FormatsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.Strings;

public final class ScrollLabelsKt {

    /** Label of a file without extension. */
    private static final String NO_EXTENSION = "\u2013";

    /** The fast-scroll label of an entry for the given sort flags: month, size, extension or first letter. */
    public static final String scrollLabel(FileEntry entry, int sortField) {
        // Bit 2 wins only with a positive timestamp; an entry with modified 0 falls through to the
        // later checks.
        if ((sortField & 2) != 0 && entry.getModified() > 0) {
            return monthFormat().format(new Date(entry.getModified()));
        }
        if ((sortField & 4) != 0 && !entry.isDirectory()) {
            return FormatsKt.formatSize(entry.getSize());
        }
        // Directories never get size or extension labels. With flags 16, a directory named "docs"
        // yields "D".
        if ((sortField & 16) == 0 || entry.isDirectory()) {
            return firstLetter(entry.getName());
        }
        String extension = Strings.substringAfterLast(entry.getName(), '.', "");
        Locale locale = Locale.ROOT;
        String upperCase = extension.toUpperCase(locale);
        // A name without a dot, or one ending in a dot, gives an empty extension and so the dash
        // label.
        return upperCase.length() == 0 ? NO_EXTENSION : upperCase;
    }

    private static final String firstLetter(String name) {
        if (name.length() == 0) {
            return "";
        }
        // Reads a whole code point, so a surrogate pair stays intact instead of being split.
        int codePointAt = name.codePointAt(0);
        String obj = new String(Character.toChars(codePointAt));
        Locale locale = Locale.ROOT;
        String upperCase = obj.toUpperCase(locale);
        return upperCase;
    }

    private static final SimpleDateFormat monthFormat() {
        Locale locale = Locale.getDefault();
        // Asks the default locale for its own ordering of month and year, building a new formatter
        // on each call.
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMMyyyy");
        return new SimpleDateFormat(bestDateTimePattern, locale);
    }
}
