/*
 * Formats dates, times and byte sizes for display. DATE_PATTERNS is the fixed set of date patterns
 * the app allows. defaultDatePattern derives a numeric pattern from the system's date order and
 * separator, and falls back to LONG_DATE_PATTERN when the result is not in that set. formatDate
 * joins the configured date format with the 12- or 24-hour pattern from timePattern. formatSize
 * scales bytes in steps of 1000 and picks a unit from SIZE_UNITS.
 */
package de.dalbevik.needafile.core;

import android.content.Context;
import android.text.format.DateFormat;

import de.dalbevik.needafile.settings.ConfigKt;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ComposableLambda2;
import unnamed.Lists;
import unnamed.StringFormatter;

public final class FormatsKt {
    private static final String LONG_DATE_PATTERN = "d MMMM yyyy";

    private static final List<String> DATE_PATTERNS;

    /**
     * Sizes use decimal steps, so 1500 bytes shows as "1.5 kB" rather than a 1024-based value.
     */
    private static final double SIZE_STEP = 1000.0;

    private static final String[] SIZE_UNITS;

    public static final String TIME_PATTERN_12 = "hh:mm a";

    public static final String TIME_PATTERN_24 = "HH:mm";

    static {
        DATE_PATTERNS = Lists.listOf("dd.MM.yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd", LONG_DATE_PATTERN, "MMMM d yyyy", "MM-dd-yyyy", "dd-MM-yyyy");

        // The index into this array is capped at its last entry, so even Long.MAX_VALUE bytes
        // (about 9.2 EB) stays in range.
        SIZE_UNITS = new String[]{"B", "kB", "MB", "GB", "TB", "PB", "EB"};
    }

    // Builds a numeric date pattern from the system's date order and separator.
    public static final String defaultDatePattern(Context context) {
        // The order chars from getDateFormatOrder are joined into a key such as "dMy" for the
        // switch below.
        char[] dateFormatOrder = DateFormat.getDateFormatOrder(context);

        final String orderKey = new String(dateFormatOrder);
        // The system short date format is applied to the epoch only to see which separator it
        // prints; "1/1/1970" yields '/'.
        final String format = DateFormat.getDateFormat(context).format(new Date(0L));
        // first character that is neither a letter, a digit nor whitespace
        Character separator = null;
        for (int i = 0; i < format.length(); i++) {
            final char ch = format.charAt(i);
            if (!Character.isLetterOrDigit(ch) && !ComposableLambda2.isWhitespace(ch)) {
                separator = ch;
                break;
            }
        }
        String pattern = null;
        switch (orderKey) {
            case "Mdy": {
                // Each order has its own fallback separator for when the sample date showed none.
                final char c = (separator != null) ? separator : '/';
                final StringBuilder sb = new StringBuilder();
                pattern = sb.append("MM").append(c).append("dd").append(c).append("yyyy").toString();
                break;
            }
            case "dMy": {
                final char c = (separator != null) ? separator : '.';
                final StringBuilder sb = new StringBuilder();
                pattern = sb.append("dd").append(c).append("MM").append(c).append("yyyy").toString();
                break;
            }
            case "yMd": {
                final char c = (separator != null) ? separator : '-';
                final StringBuilder sb = new StringBuilder();
                pattern = sb.append("yyyy").append(c).append("MM").append(c).append("dd").toString();
                break;
            }
            default:
                // Any other order leaves pattern null, which leads to the long pattern.
                break;
        }

        if (pattern != null) {
            // Only patterns in DATE_PATTERNS are kept: dMy with '/' gives "dd/MM/yyyy", which is
            // kept, while Mdy with '.' gives "MM.dd.yyyy", which is not and becomes
            // LONG_DATE_PATTERN.
            if (FormatsKt.DATE_PATTERNS.contains(pattern)) {
                return pattern;
            }
            return LONG_DATE_PATTERN;
        }
        return LONG_DATE_PATTERN;
    }

    public static final String formatDate(final long millis, Context context) {
        // The pattern is the configured date format, ", " and the time pattern, for example
        // "dd.MM.yyyy, HH:mm". A new SimpleDateFormat is built on each call with the default
        // locale.
        return new SimpleDateFormat(StringFormatter.concat(ConfigKt.getConfig(context).getDateFormat(), ", ", timePattern(context)), Locale.getDefault()).format(new Date(millis));
    }

    public static final String formatSize(final long bytes) {
        // Zero and negative sizes both print as "0 B".
        if (bytes <= 0L) {
            return "0 B";
        }
        double n2 = bytes;
        int i = 0;
        // For example, 1,500,000 is divided twice to give 1.5 at index 2, so it prints "1.5 MB".
        while (n2 >= SIZE_STEP) {
            if (i >= FormatsKt.SIZE_UNITS.length - 1) {
                break;
            }
            n2 /= SIZE_STEP;
            ++i;
        }
        final StringBuilder sb = new StringBuilder();
        // One decimal digit is kept with rounding, so 999,999 bytes becomes 999.999 kB and prints
        // as "1,000 kB" in an English locale.
        final String string = new DecimalFormat("#,##0.#").format(n2);
        return sb.append(string).append(" ").append(FormatsKt.SIZE_UNITS[i]).toString();
    }

    public static final List<String> getDATE_PATTERNS() {
        return FormatsKt.DATE_PATTERNS;
    }

    public static final String timePattern(Context context) {
        // The 24-hour setting comes from the app config, not from the system clock setting.
        if (ConfigKt.getConfig(context).getUse24HourFormat()) {
            return TIME_PATTERN_24;
        }
        return TIME_PATTERN_12;
    }

    public static final String formatSize(int i) {
        return formatSize((long) i);
    }
}
