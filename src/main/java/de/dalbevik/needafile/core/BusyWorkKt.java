/*
 * Holds the KeepScreenOnWhileBusy composable, which ties a View's keep-screen-on flag to
 * BusyWork.getKeepsScreenOn. On each execution it reads the current View from
 * AndroidLocals.LocalView and the busy flag. It then runs a remembered effect object, keyed on
 * both values, through Effects.DisposableEffect. keepScreenOnEffectImpl sets the flag on the view
 * and returns a disposer that clears it again. The two public static methods forward to the
 * private bodies.
 */
package de.dalbevik.needafile.core;

import android.view.View;

import unnamed.AndroidLocals;
import unnamed.BodyBuilder;
import unnamed.ComposeFlags;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.DisposableEffectLambda;
import unnamed.DisposableResult;
import unnamed.DisposableScope;
import unnamed.Effects;
import unnamed.RestartGroupLambda;
import unnamed.RestartScope;
import unnamed.Unit;

public final class BusyWorkKt {

    // Keeps the screen on while any running work is not paused.
    public static final void KeepScreenOnWhileBusy(Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(752143431);
        if (composerImpl.shouldExecute(i & 1, i != 0)) {
            final View view = (View) composerImpl.consume(AndroidLocals.LocalView);
            final boolean keepsScreenOn = BusyWork.INSTANCE.getKeepsScreenOn();
            // The non-short-circuit | makes the composer record both inputs on every pass; with ||
            // a changed view would skip recording the flag.
            boolean changed = composerImpl.changed(view) | composerImpl.changed(keepsScreenOn);
            Object effect = composerImpl.rememberedValue();
            // A new effect object is built only when the view or flag changed or nothing was
            // remembered yet; otherwise the stored one is reused.
            if (changed || effect == ComposerConstants.EMPTY) {
                effect = new DisposableEffectLambda(view, keepsScreenOn, (byte) 2);
                composerImpl.updateRememberedValue(effect);
            }
            Effects.DisposableEffect(view, keepsScreenOn, (BodyBuilder) effect, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block carries the same flags so a later restart can re-enter this
            // function.
            scope.block = new RestartGroupLambda((byte) 0, i);
        }
    }

    private static final DisposableResult keepScreenOnEffectImpl(final View view, boolean keepOn, DisposableScope scope) {
        view.setKeepScreenOn(keepOn);
        return new DisposableResult() {

            @Override
            public void dispose() {
                // Dispose always clears the flag, whatever value was set, so the screen is not
                // held on after the effect is dropped.
                view.setKeepScreenOn(false);
            }
        };
    }

    private static final Unit keepScreenOnWhileBusyContentImpl(final int i, Composer composer, int i2) {
        // Bit 1 is ORed into the incoming flags before they pass through
        // ComposeFlags.updateChangedFlags for the re-entry.
        KeepScreenOnWhileBusy(composer, ComposeFlags.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartKeepScreenOnWhileBusy(int i, Composer composer, int i2) {
        return keepScreenOnWhileBusyContentImpl(i, composer, i2);
    }

    public static DisposableResult applyKeepScreenOn(View view, boolean keepOn, DisposableScope scope) {
        return keepScreenOnEffectImpl(view, keepOn, scope);
    }
}
