package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.errors.LocalizedException;

import java.util.Arrays;

/** A localized error from an archive operation. */
public final class ArchiveException extends LocalizedException {
    public ArchiveException(int resId, Object[] args) {
        this(resId, args, null);
    }

    public ArchiveException(int resId, Object[] args, Throwable cause) {
        // The arguments are copied, so later changes to the caller's array do not alter the
        // message.
        super(resId, Arrays.copyOf(args, args.length), cause);
    }
}
