/*
 * Compares strings by splitting both into alternating runs of digits and non-digits with runAt and
 * walking them in step. Two digit runs compare by numeric value in compareNumbers; any other pair
 * compares by plain String.compareTo. When every run pair ties, the string with more text left
 * over sorts later. The comparator keeps no state, so the single INSTANCE can be shared.
 */
package de.dalbevik.needafile.core;

import java.util.Comparator;

import unnamed.Objects2;
import unnamed.StringUtils;

// Orders strings so that runs of digits compare by their numeric value.
public final class NaturalOrder implements Comparator<String> {
    public static final int $stable = 0;
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    private NaturalOrder() {
    }

    private final int compareNumbers(final String s, final String s2) {

        // Leading zeros are stripped, and then a longer run means a bigger number, so runs of any
        // length compare without parsing; "007" and "7" compare equal.
        String trimmed = StringUtils.trimStart(s, '0');
        String trimmed2 = StringUtils.trimStart(s2, '0');
        if (trimmed.length() != trimmed2.length()) {
            return Objects2.compare(trimmed.length(), trimmed2.length());
        }
        return trimmed.compareTo(trimmed2);
    }

    private final String runAt(final String s, final int n) {
        // A run continues while each character's digit test matches the first character's, so
        // "ab12c" splits into "ab", "12" and "c".
        final boolean digit = Character.isDigit(s.charAt(n));
        int n2 = n + 1;
        while (n2 < s.length() && Character.isDigit(s.charAt(n2)) == digit) {
            ++n2;
        }
        return s.substring(n, n2);
    }

    @Override
    public int compare(final String s, final String s2) {
        int index = 0;
        int index2 = 0;
        while (index < s.length() && index2 < s2.length()) {
            final String s3 = this.runAt(s, index);
            final String s4 = this.runAt(s2, index2);
            index += s3.length();
            index2 += s4.length();
            int result;
            // A digit run against a text run falls back to character codes, so "1x" sorts before
            // "ax".
            if (Character.isDigit(s3.charAt(0)) && Character.isDigit(s4.charAt(0))) {
                result = this.compareNumbers(s3, s4);
            } else {
                result = s3.compareTo(s4);
            }
            if (result != 0) {
                return result;
            }
        }
        // If one string runs out first, the shorter remainder wins: "file" against "file2" leaves
        // 0 and 1 characters, so "file" sorts first.
        return Objects2.compare(s.length() - index, s2.length() - index2);
    }
}
