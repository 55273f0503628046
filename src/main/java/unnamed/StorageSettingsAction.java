package unnamed;

import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.onboarding.OnboardingKt;

/** The files step's allow button (app code, kind 4): opens the all-files settings. */
public final class StorageSettingsAction implements Action<Object> {
    private final BaseActivity activity;

    public StorageSettingsAction(BaseActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return OnboardingKt.openStorageSettings(activity);
    }
}
