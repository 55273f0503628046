package unnamed;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.onboarding.OnboardingKt;

/** OnboardingFlow's restart block (app code, kind 22). */
public final class RecomposeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final BaseActivity activity;
    private final ThemeSettings settings;
    private final Action onFinished;
    private final int flags;

    public RecomposeBlock(BaseActivity activity, ThemeSettings settings, Action onFinished, int flags, byte kind) {
        this.activity = activity;
        this.settings = settings;
        this.onFinished = onFinished;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return OnboardingKt.showOnboardingFlow(activity, settings, onFinished, flags, (Composer) composer, (Integer) changed);
    }
}
