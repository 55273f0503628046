/*
 * CharSequence view of a char array whose String form is built once and cached.
 */
package unnamed;

public final class CharArrayString implements CharSequence {
    public char[] chars;
    public String cachedString;

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // Copies the range into a new String on every call; (2, 5) yields three characters.
        return new String(this.chars, startIndex, endIndex - startIndex);
    }

    @Override
    public final String toString() {
        String v;
        // Cached after the first call, so later changes to chars show in charAt and length but not
        // in toString.
        if (this.cachedString == null) {
            v = new String(this.chars);
            this.cachedString = v;
        } else {
            v = this.cachedString;
        }
        return v;
    }
}
