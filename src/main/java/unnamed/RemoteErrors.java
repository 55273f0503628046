package unnamed;

import de.dalbevik.needafile.errors.LocalizedException;

/** The app's outlined throw of a remote error: a LocalizedException with the text and its arguments. */
public final class RemoteErrors {
    private RemoteErrors() {
    }

    public static void fail(int messageRes, Object... formatArgs) throws LocalizedException {
        throw new LocalizedException(messageRes, formatArgs, null);
    }
}
