package de.dalbevik.needafile.vault;

import androidx.annotation.StringRes;

import de.dalbevik.needafile.errors.LocalizedException;

import java.util.Arrays;

public final class VaultException extends LocalizedException {
    public VaultException(@StringRes int message, Object[] args, Throwable cause) {
        // The arguments are copied so later changes by the caller do not alter the message.
        super(message, Arrays.copyOf(args, args.length), cause);
    }
}
