/*
 * Effect result returned by refreshPermissions. It keeps the scope but undoes nothing on pause or
 * dispose, since the permission reads leave nothing to release.
 */
package de.dalbevik.needafile.onboarding;

import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;

public final class PauseOrDisposeEffect implements DisposableEffectResult {
    final DisposableEffectScope effectScope;

    public PauseOrDisposeEffect(DisposableEffectScope disposableEffectScope) {
        super();
        effectScope = disposableEffectScope;
    }

    @Override
    public void runPauseOrOnDisposeEffect() {
        return;
    }
}
