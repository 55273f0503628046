/*
 * String joins in several shapes. The Object variants start from "" so that + concatenates rather
 * than failing to compile, and a null part becomes "null".
 */
package unnamed;

/** R8's outlined string concatenations. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concatParts(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String joinParts(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String joinSigned(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }

    public static String join5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * Ints are printed in decimal between the strings: joinWithInt("x", 5, "y") gives "x5y".
     */
    public static String joinWithInt(String a, int b, String c) {
        return a + b + c;
    }

    /**
     * Returns a builder rather than a String, so callers can append more; format(1, 2, "a", "-",
     * "z") builds "a1-2z".
     */
    public static StringBuilder format(int first, int second, String a, String b, String c) {
        return new StringBuilder(a).append(first).append(b).append(second).append(c);
    }
}
