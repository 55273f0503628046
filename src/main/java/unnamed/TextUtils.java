package unnamed;

/** An R8 string-concat outline: appends a number and a tail to the builder. */
public final class TextUtils {
    private TextUtils() {
    }

    public static String concat(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
