/*
 * An effect body that ties a view's keep-screen-on state to a flag. When Compose runs the effect,
 * invoke forwards the view, the flag and the scope to BusyWorkKt.applyKeepScreenOn and returns its
 * disposal result.
 */
package unnamed;

import android.view.View;

import de.dalbevik.needafile.core.BusyWorkKt;

/** The effect of KeepScreenOnWhileBusy (app code, kind 2): BusyWorkKt.applyKeepScreenOn(view, keepOn). */
public final class DisposableEffectLambda implements BodyBuilder<DisposableScope, DisposableResult> {
    private final View view;
    private final boolean keepOn;

    public DisposableEffectLambda(View view, boolean keepOn, byte kind) {
        this.view = view;
        this.keepOn = keepOn;
    }

    @Override
    public DisposableResult invoke(DisposableScope scope) {
        return BusyWorkKt.applyKeepScreenOn(view, keepOn, scope);
    }
}
