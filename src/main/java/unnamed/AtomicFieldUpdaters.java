/*
 * Performs the atomic operations a future needs on its listener, value and waiter fields, plus
 * waiter-node thread and link writes. All of them go through five reflective field updaters
 * supplied by the caller. The three compare-and-set methods share one loop shape: retry while the
 * field still holds the expected value, and give up once another value is seen.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends FutureAtomicOps {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Each updater must already be bound to the class and field for its role, because nothing here
     * checks that.
     */
    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater prevUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.prevUpdater = prevUpdater;
        this.nextUpdater = nextUpdater;
        this.stateUpdater = stateUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setWaiterNext(WaiterNode node, WaiterNode value) {
        // lazySet is an ordered store without a full memory fence, so it costs less than a
        // volatile write.
        this.prevUpdater.lazySet(node, value);
    }

    @Override
    public final void setWaiterThread(WaiterNode node, Thread value) {
        this.threadUpdater.lazySet(node, value);
    }

    // Retries the swap to the removed marker as long as the field still holds the expected value.
    @Override
    public final boolean markListenersRemoved(BaseFuture owner, ListenerNode current) {
        while (!this.stateUpdater.compareAndSet(owner, current, ListenerNode.REMOVED)) {
            // Returns false only after reading a different value, for example when another thread
            // already replaced current.
            if (this.stateUpdater.get(owner) != current) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(BaseFuture owner, Object expect, Object update) {
        while (!this.valueUpdater.compareAndSet(owner, expect, update)) {
            // Compares by reference identity, so an equal but distinct expect object counts as a
            // mismatch and returns false.
            if (this.valueUpdater.get(owner) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casWaiters(BaseFuture owner, WaiterNode expect, WaiterNode update) {
        while (!this.nextUpdater.compareAndSet(owner, expect, update)) {
            // A null expect matches only a field that is currently null.
            if (this.nextUpdater.get(owner) != expect) {
                return false;
            }
        }
        return true;
    }
}
