/*
 * Plain string joins with fixed argument shapes.
 */
package unnamed;

/** R8-outlined string concatenations. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** prefix + first + middle + second. */
    public static String joinWithInts(String prefix, int first, int second, String middle) {
        // The argument order differs from the output order: joinWithInts("p", 1, 2, "-") returns
        // "p1-2".
        return prefix + first + middle + second;
    }
}
