package unnamed;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** A map with the lock that guards it (smbj's server list). */
public final class LockedMap {
    public ReentrantLock lock;
    public Map<?, ?> map;

    public LockedMap(int kind) {
    }
}
