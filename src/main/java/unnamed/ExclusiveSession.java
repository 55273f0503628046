package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Allows a single holder at a time; b clears the owner.
 */
public final class ExclusiveSession extends g5 {

    public final AtomicReference owner = new AtomicReference(null);

    // Taken only while no owner is set.
    @Override
    public final boolean a(f5 request) {
        kq5 state = (kq5) request;
        // The check and the set happen in one atomic step, so only one concurrent caller succeeds.
        if (!owner.compareAndSet(null, cc.K)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final or0[] b(f5 request) {
        kq5 state = (kq5) request;
        owner.set(null);
        return rn2.c;
    }
}
