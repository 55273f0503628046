package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.errors.LocalizedException;

import java.util.Arrays;

import unnamed.ConstructorMarker;

/** A localized error from an archive operation. */
public final class ArchiveException extends LocalizedException {
    public ArchiveException(int resId, Object... args) {
        this(resId, args, null);
    }

    public ArchiveException(int resId, Object[] args, Throwable cause) {
        // The arguments are copied, so later changes to the caller's array do not alter the
        // message.
        super(resId, Arrays.copyOf(args, args.length), cause);
    }

    // Default-argument constructor: bit 4 of the mask leaves the cause out.
    public ArchiveException(int resId, Object[] args, Throwable cause, int mask, ConstructorMarker marker) {
        this(resId, args, (mask & 4) != 0 ? null : cause);
    }
}
