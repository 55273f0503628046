/*
 * Wraps a call to OnboardingFlow$askForNotifications as a zero-argument Action. It holds the
 * activity and both notification states, so a button can start the request later.
 */
package de.dalbevik.needafile.onboarding;

import de.dalbevik.needafile.base.BaseActivity;

import unnamed.Action;
import unnamed.ComposableLambda2;
import unnamed.MutableState;
import unnamed.ReflectedFunctionReference;
import unnamed.Unit;

final class AskForNotificationsAction extends ReflectedFunctionReference implements Action {
    final BaseActivity activity;
    final MutableState isBlocked;
    final MutableState isGranted;

    public AskForNotificationsAction(BaseActivity activity, MutableState isBlocked, MutableState isGranted) {
        super(0, ComposableLambda2.class, "askForNotifications", "OnboardingFlow$askForNotifications(Lde/dalbevik/needafile/base/BaseActivity;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.activity = activity;
        this.isBlocked = isBlocked;
        this.isGranted = isGranted;
    }

    public final void requestNotifications() {
        OnboardingKt.OnboardingFlow$askForNotifications(activity, isBlocked, isGranted);
    }

    @Override
    public Object invoke() {
        requestNotifications();
        return Unit.INSTANCE;
    }
}
