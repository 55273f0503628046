/*
 * Indexes active sessions by id and by descriptor key behind one read-write lock, so many lookups
 * can run together while registration is exclusive.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SessionRegistry {

    public HashMap byId;
    public HashMap byKey;
    public ReentrantReadWriteLock lock;

    public SessionHandle findById(Long sessionId) {
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        reentrantReadWriteLock.readLock().lock();
        try {
            return (SessionHandle) this.byId.get(sessionId);
        } finally {
            reentrantReadWriteLock.readLock().unlock();
        }
    }

    public void register(ActiveSession session) {
        SessionInfo info = session.info;
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        // Both maps are updated under one write lock, so a reader never sees a session in one
        // index but not the other. A repeated id or key replaces the earlier entry.
        reentrantReadWriteLock.writeLock().lock();
        try {
            this.byId.put(info.id, session);
            this.byKey.put(((SessionDescriptor) info.descriptor).key, session);
        } finally {
            reentrantReadWriteLock.writeLock().unlock();
        }
    }
}
