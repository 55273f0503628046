package unnamed;

import de.dalbevik.needafile.errors.LocalizedException;

/** Outlined throw of a localized error. */
public final class LocalizedErrors {
    private LocalizedErrors() {
    }

    public static void raise(int message, Object[] args) {
        LocalizedThrows.throwRemoteError(message, args);
    }
}
