/*
 * Ties a SavedStateHandle to a lifecycle. attachToLifecycle, allowed once while attached, observes
 * the lifecycle and registers the handle's provider under key; ON_DESTROY clears the flag and
 * stops observing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
    public boolean isAttached;
    public final String key;
    public final SavedStateHandle handle;

    public LifecycleAttachment(String key, SavedStateHandle handle) {
        this.key = key;
        this.handle = handle;
    }

    public final void attachToLifecycle(SavedStateRegistry registry, Lifecycle lifecycle) {
        // getClass() throws NullPointerException on a null argument before any state changes; a
        // second call while attached reaches Checks.fail instead.
        registry.getClass();
        lifecycle.getClass();
        if (!isAttached) {
            isAttached = true;
            lifecycle.addObserver(this);
            SavedStateProvider provider = handle.savedStateProvider();
            registry.registerSavedStateProvider(this.key, provider);
            return;
        }
        Checks.fail("Already attached to lifecycleOwner");
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            isAttached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }
}
