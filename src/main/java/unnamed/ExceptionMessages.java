package unnamed;

/** R8's outlined pieces of data-class hashing and messages. */
public final class ExceptionMessages {
    private ExceptionMessages() {
    }

    /** One step of a data class's hashCode: (hash + value's hash) * factor. */
    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** The message started in builder, with the exception's message after it. */
    public static String withMessage(Exception exception, StringBuilder builder) {
        return builder.append(exception.getMessage()).toString();
    }
}
