package unnamed;

/** R8-outlined string concatenations. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinSigned(String a, String b, String c) {
        return a + b + c;
    }
}
