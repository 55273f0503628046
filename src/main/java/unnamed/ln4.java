package unnamed;

import java.lang.reflect.Field;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

/** okhttp's RealConnectionPool (R8 names): its connections d and its cleanup queue b, which okhttp keeps private. */
public final class ln4 {
    public final AbstractCollection<jn4> d;
    public final CleanupQueue b;

    @SuppressWarnings("unchecked")
    ln4(RealConnectionPool pool) {
        ConcurrentLinkedQueue<RealConnection> connections = (ConcurrentLinkedQueue<RealConnection>) field(pool, "connections");
        d = new AbstractCollection<jn4>() {
            @Override
            public Iterator<jn4> iterator() {
                Iterator<RealConnection> it = connections.iterator();
                return new Iterator<jn4>() {
                    @Override public boolean hasNext() { return it.hasNext(); }
                    @Override public jn4 next() { return new jn4(it.next()); }
                    @Override public void remove() { it.remove(); }
                };
            }

            @Override
            public int size() {
                return connections.size();
            }
        };
        b = new CleanupQueue((TaskQueue) field(pool, "cleanupQueue"));
    }

    private static Object field(RealConnectionPool pool, String name) {
        try {
            Field field = RealConnectionPool.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(pool);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** okhttp's TaskQueue: a is cancelAll(). */
    public static final class CleanupQueue {
        private final TaskQueue real;

        CleanupQueue(TaskQueue real) {
            this.real = real;
        }

        public void a() {
            real.cancelAll();
        }
    }
}
