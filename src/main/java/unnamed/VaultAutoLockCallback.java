/*
 * One-argument callback bound to an Application. Kind 0 passes a Boolean argument to
 * VaultAutoLock.showVaultServiceIf, and any other kind passes a String argument to
 * showVaultIfUnlocked. In both cases it returns that call's result.
 */
package unnamed;

import android.app.Application;

import de.dalbevik.needafile.vault.VaultAutoLock;

public final class VaultAutoLockCallback implements BodyBuilder
{
    public final byte kind;
    public final Application application;

    public VaultAutoLockCallback(Application application, byte b) {
        this.kind = b;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VaultAutoLock.showVaultServiceIf(this.application, (Boolean) obj);
            default:
                return VaultAutoLock.showVaultIfUnlocked(this.application, (String) obj);
        }
    }
}
