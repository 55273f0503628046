package unnamed;

/** R8's outlined string concatenation. */
public final class w50 {
    private w50() {
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }
}
