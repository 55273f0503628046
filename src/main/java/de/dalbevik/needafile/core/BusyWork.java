/*
 * Keeps a process-wide record of running work and the callbacks to run when work ends. begin wraps
 * a list of paths in a Work, adds it to a shared observable list and returns it. end removes that
 * Work and, only if it was still present, calls every end listener. getKeepsScreenOn and
 * involvesVault scan the same list to answer questions about whatever is running right now. All
 * state is static, so the INSTANCE methods and the static begin and end share one list and one
 * listener set.
 */
package de.dalbevik.needafile.core;

import de.dalbevik.needafile.vault.VaultPathsKt;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.MutableValue;
import unnamed.NullaryCallback;
import unnamed.ObservableList;
import unnamed.StateFactory;

public final class BusyWork {
    public static final int $stable = 0;
    public static final BusyWork INSTANCE = new BusyWork();

    private static final ObservableList running = new ObservableList();

    /**
     * A LinkedHashSet keeps listeners in registration order, and adding the same callback twice
     * still calls it only once per end.
     */
    private static final LinkedHashSet<NullaryCallback> endListeners = new LinkedHashSet<>();

    private BusyWork() {
    }

    public final void addEndListener(final NullaryCallback nullaryCallback) {
        endListeners.add(nullaryCallback);
    }

    public static Work begin(List<String> paths) {
        final Work work = new Work(paths);
        running.add(work);
        return work;
    }

    public static void end(final Work work) {
        // remove returns false for a Work that was never begun or has already ended, so a repeated
        // end for the same Work calls no listeners.
        if (running.remove(work)) {
            // iterate over a copy so listeners may register further listeners
            final List listeners = CollectionUtils.toList(endListeners);
            final Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((NullaryCallback) iterator.next()).invoke();
            }
        }
    }

    public final boolean getKeepsScreenOn() {
        if (running.isEmpty()) {
            return false;
        }
        final Iterator it = running.iterator();
        while (it.hasNext()) {
            // The first unpaused Work is enough; if every running Work is paused, the screen need
            // not stay on.
            if (!((Work) it.next()).isPaused()) {
                return true;
            }
        }
        return false;
    }

    public final boolean involvesVault() {
        if (running.isEmpty()) {
            return false;
        }
        final Iterator it = running.iterator();
        while (it.hasNext()) {
            final List<String> paths = ((Work) it.next()).getPaths();
            // A Work with no paths is skipped, and the scan moves on to the next Work.
            if (!paths.isEmpty()) {
                final Iterator it2 = paths.iterator();
                while (it2.hasNext()) {
                    // A single vault path in any running Work makes the whole answer true.
                    if (VaultPathsKt.isVaultPath((String) it2.next())) {
                        return true;
                    }
                }
                continue;
            }
        }
        return false;
    }

    public static final class Work {
        public static final int $stable = 8;
        private final List<String> paths;
        private final MutableValue pausedState;

        public Work(List<String> list) {
            this.paths = list;

            // Every Work starts unpaused, so it counts toward keeping the screen on until
            // setPaused(true) is called.
            this.pausedState = StateFactory.mutableStateOf(false);
        }

        public final List<String> getPaths() {
            return this.paths;
        }

        public final boolean isPaused() {
            return ((Boolean) this.pausedState.getValue()).booleanValue();
        }

        public final void setPaused(boolean paused) {
            this.pausedState.setValue(paused);
        }
    }
}
