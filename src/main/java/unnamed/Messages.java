package unnamed;

import de.dalbevik.needafile.errors.LocalizedException;

/** The app's outlined throw that ends a transfer with a message the user reads. */
public final class Messages {
    private Messages() {
    }

    public static void show(int messageRes, Object... formatArgs) throws LocalizedException {
        throw new LocalizedException(messageRes, formatArgs, null);
    }

    /** An outlined concatenation: the prefix in builder, then the exception's message. */
    public static String appendMessage(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }
}
