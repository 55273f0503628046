/*
 * Holds the lifecycle owner given at construction as the result of a disposable effect, and its
 * pause-or-dispose callback performs no work.
 */
package de.dalbevik.needafile.permissions;

import unnamed.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class HostEffectDisposable implements DisposableEffectResult {

    final LifecycleOwner lifecycleOwner;

    public HostEffectDisposable(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void runPauseOrOnDisposeEffect() {
    }
}
