/*
 * Turns a vault password change or reset into a one-argument callback that receives the
 * VaultStorage to act on, using the captured password and error state holders.
 */
package de.dalbevik.needafile.vault;

import unnamed.BodyBuilder;
import unnamed.MutableValue;

public final class VaultStoragePasswordCallback implements BodyBuilder {
    public final byte mode;
    public final MutableValue passwordState;
    public final MutableValue errorState;

    public VaultStoragePasswordCallback(MutableValue passwordState, MutableValue errorState, byte mode) {
        this.mode = mode;
        this.passwordState = passwordState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 changes the password and any other mode resets it. The argument must be a
        // VaultStorage, or the cast fails.
        switch (this.mode) {
            case 0:
                return VaultPromptsKt$ChangeVaultPasswordDialog$change$1$1.invoke$changePassword(this.passwordState, this.errorState, (VaultStorage) obj);
            default:
                return VaultPromptsKt$ResetVaultPasswordDialog$reset$1$1.invoke$resetPassword(this.passwordState, this.errorState, (VaultStorage) obj);
        }
    }
}
