package unnamed;

import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.onboarding.OnboardingKt;

/**
 * OnboardingFlow's permission callbacks (app code): kind 0 takes the notification request's result
 * (states: granted, blocked); kind 1 is the resume effect that re-reads both grants (states: storage,
 * notifications).
 */
@SuppressWarnings("rawtypes")
public final class PermissionCallback implements UnaryFunction {
    private final BaseActivity activity;
    private final MutableState first;
    private final MutableState second;
    private final byte kind;

    public PermissionCallback(BaseActivity activity, MutableState first, MutableState second, byte kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 0) {
            return OnboardingKt.handleNotificationPermission(activity, first, second, (Boolean) argument);
        }
        return OnboardingKt.onResumeEffect(activity, first, second, (DisposableEffectScope) argument);
    }
}
