package unnamed;

import android.app.Application;

import de.dalbevik.needafile.vault.VaultAutoLock;

import kotlin.jvm.functions.Function1;

/**
 * The app's compiled lambdas over the Application: kind 0 is the notification-permission result,
 * which shows the vault service when granted; kind 1 is the vault-session listener, which shows it
 * for an unlocked vault.
 */
public final class ApplicationCallback implements Function1<Object, kotlin.Unit> {
    private final Application application;
    private final byte kind;

    public ApplicationCallback(Application application, byte kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object argument) {
        if (kind == 0) VaultAutoLock.showVaultServiceIf(application, (Boolean) argument);
        else VaultAutoLock.showVaultIfUnlocked(application, (String) argument);
        return kotlin.Unit.INSTANCE;
    }
}
