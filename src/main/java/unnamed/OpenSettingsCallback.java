/*
 * Keeps the activity and, when invoked, runs StorageAccessKt's open-settings body with it,
 * returning that body's result.
 */
package unnamed;

import android.app.Activity;

import de.dalbevik.needafile.permissions.StorageAccessKt;

/** StorageAccessHost's confirm (app code, kind 2): opens the all-files settings. */
public final class OpenSettingsCallback implements UnitCallback<Object> {
    private final Activity activity;

    /**
     * kind is accepted but not stored; only the activity is kept.
     */
    public OpenSettingsCallback(Activity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return StorageAccessKt.runOpenSettingsBody(activity);
    }
}
