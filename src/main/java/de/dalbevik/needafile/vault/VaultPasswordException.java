/*
 * Localized error for a wrong vault password, with no message arguments and no cause.
 */
package de.dalbevik.needafile.vault;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;

/** Contraseña incorrecta de la bóveda. */
public final class VaultPasswordException extends LocalizedException {

    public VaultPasswordException() {
        super(R.string.vault_wrong_password, new Object[0], null);
    }
}
