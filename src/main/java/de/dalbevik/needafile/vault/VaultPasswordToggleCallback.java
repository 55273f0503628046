/*
 * Adapts a one-argument callback: it casts its argument to Boolean and passes it to the
 * change-password dialog's biometric-saved handler.
 */
package de.dalbevik.needafile.vault;

import unnamed.BodyBuilder;

public final class VaultPasswordToggleCallback implements BodyBuilder {

    @Override
    public final Object invoke(Object useBiometrics) {
        return VaultPromptsKt$ChangeVaultPasswordDialog$change$1.onBiometricSaved((Boolean) useBiometrics);
    }
}
