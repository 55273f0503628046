/*
 * Localized error for a locked vault, with no message arguments or cause, that carries the
 * location of that vault for callers.
 */
package de.dalbevik.needafile.vault;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;

/** Bóveda bloqueada. */
public final class VaultLockedException extends LocalizedException {

    private final String location;

    public VaultLockedException(String location) {
        super(R.string.vault_locked, new Object[0], null);
        this.location = location;
    }

    public final String getLocation() {
        return location;
    }
}
