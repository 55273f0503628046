/*
 * Backup failure carrying only a string resource id. The constructor passes it to
 * LocalizedException with an empty argument array.
 */
package de.dalbevik.needafile.backup;

import de.dalbevik.needafile.errors.LocalizedException;

/**
 * An error that is safe to display to users. The exception carries a plain resource ID and no
 * dynamic data.
 */
public final class BackupException extends LocalizedException {
    public static final int $stable = LocalizedException.$stable;

    public BackupException(int messageRes) {
        super(messageRes, new Object[0], null, 4, null);
    }
}
