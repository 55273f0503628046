/*
 * Application subclass whose onCreate runs super.onCreate() first and then starts each app-wide
 * service in a fixed sequence: appearance, storage volume refresh, launcher icon, app lock, vault
 * auto-lock.
 */
package de.dalbevik.needafile;

import android.app.Application;

import de.dalbevik.needafile.core.StorageVolumes;
import de.dalbevik.needafile.security.AppLock;
import de.dalbevik.needafile.system.LauncherIcon;
import de.dalbevik.needafile.theme.AppearanceState;
import de.dalbevik.needafile.vault.VaultAutoLock;

public final class App extends Application {
    public static final int $stable = 8;

    @Override
    public void onCreate() {
        super.onCreate();
        AppearanceState.INSTANCE.start(this);
        StorageVolumes.INSTANCE.refresh(this);
        LauncherIcon.INSTANCE.start(this);
        AppLock.INSTANCE.start(this);
        VaultAutoLock.INSTANCE.start(this);
    }
}
