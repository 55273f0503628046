package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;

/** Thrown when an encrypted archive needs a (missing or wrong) password to be opened. */
public final class ArchivePasswordException extends LocalizedException {
    private final boolean isWrong;

    public ArchivePasswordException(boolean isWrong) {
        // No format arguments; the text depends only on isWrong.
        super(isWrong ? R.string.archive_wrong_password : R.string.archive_password_required, new Object[0], null);
        this.isWrong = isWrong;
    }

    public final boolean isWrong() {
        return isWrong;
    }
}
