/*
 * Joins three or five strings left to right; n and v behave identically, and a null part becomes
 * "null".
 */
package unnamed;

/** R8's outlined string concatenations. */
public final class x53 {
    private x53() {
    }

    public static String n(String a, String b, String c) {
        return a + b + c;
    }

    public static String o(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String v(String a, String b, String c) {
        return a + b + c;
    }
}
