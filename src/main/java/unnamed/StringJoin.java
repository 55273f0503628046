/*
 * Joins two strings; a null argument appears as "null".
 */
package unnamed;

/** Outlined string concatenation. */
public final class StringJoin {
    private StringJoin() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
