/*
 * A queue task with two modes picked by the constructor. Mode 0 cleans a connection pool: it
 * closes at most one idle connection per run and returns how many nanoseconds to wait before the
 * next run. Mode 1 only runs a callback.
 */
package unnamed;

import java.util.Iterator;

public final class EvictionTask extends QueueTask {
    /**
     * 0 for the pool constructor, 1 for the callback constructor.
     */
    public final byte kind;
    public final Object target;

    public EvictionTask(PooledConnections pool, String str) {
        super(str);
        this.kind = 0;
        this.target = pool;
    }

    @Override // unnamed.QueueTask
    public final long runOnce() {
        switch (this.kind) {
            case 0:
                // Closes one idle connection if due and returns the delay until the next run.
                PooledConnections pool = (PooledConnections) this.target;
                long nanoTime = System.nanoTime();
                // A connection counts as expired when idleAt < now - keepAlive + 1, that is, idle
                // for at least keepAlive. With now 100 and keepAlive 30 the bound is 71, so idleAt
                // 70 qualifies. The bound is lowered on each hit, which leaves expired as the
                // connection idle the longest.
                long threshold = nanoTime - pool.keepAliveNanos + 1L;
                Iterator iterator = pool.connections.iterator();
                PooledConnection chosen = null;
                long oldestIdleAt = Long.MAX_VALUE;
                int idleCount = 0;
                PooledConnection expired = null;
                PooledConnection oldest = null;
                int inUseCount = 0;
                while (iterator.hasNext()) {
                    PooledConnection connection = (PooledConnection) iterator.next();
                    synchronized (connection) {
                        if (pool.callCount(connection, nanoTime) > 0) {
                            inUseCount++;
                        } else {
                            long idleAt = connection.idleAtNanos;
                            if (idleAt < threshold) {
                                threshold = idleAt;
                                expired = connection;
                            }
                            idleCount++;
                            if (idleAt < oldestIdleAt) {
                                oldestIdleAt = idleAt;
                                oldest = connection;
                            }
                        }
                    }
                }
                if (expired != null) {
                    chosen = expired;
                } else if (idleCount > 5) {
                    threshold = oldestIdleAt;
                    chosen = oldest;
                } else {
                    threshold = -1L;
                }
                long result;
                if (chosen != null) {
                    synchronized (chosen) {
                        boolean empty = chosen.calls.isEmpty();
                        result = 0L;
                        // Checked again under the lock. If the connection took a call or its idle
                        // time changed since the scan, nothing is closed and 0 asks for an
                        // immediate rerun.
                        if (!empty || chosen.idleAtNanos != threshold) {
                            return result;
                        }
                        chosen.retired = true;
                        pool.connections.remove(chosen);
                    }
                    // The socket is closed outside the lock, after the connection has left the
                    // pool.
                    IoUtils.closeQuietly(chosen.socket);
                    if (pool.connections.isEmpty()) {
                        pool.cleanupQueue.cancelAll();
                    }
                } else {
                    // Example: with the oldest idleAt 80, keepAlive 30 and now 100, the wait is
                    // 10. Pools with only busy connections wait a full keepAlive, and an empty
                    // pool returns -1.
                    result = oldest != null ? oldestIdleAt + pool.keepAliveNanos - nanoTime : inUseCount > 0 ? pool.keepAliveNanos : -1L;
                }
                return result;
            default:
                ((UnitCallback) this.target).invoke();
                // Mode 1 returns -1 after its callback, the same value mode 0 returns when the
                // pool holds no connections.
                return -1L;
        }
    }

    public EvictionTask(String str, UnitCallback unitCallback) {
        super(str);
        this.kind = 1;
        this.target = unitCallback;
    }
}
