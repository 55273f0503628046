/*
 * Keeps released objects in a fixed-size array used as a stack: release pushes onto the end and
 * acquire pops the most recent one. Example with capacity 2: releasing a, b and c keeps a and b
 * and silently drops c; acquire then returns b, then a, then null.
 */
package unnamed;

import java.util.Objects;

public class ObjectPool {
    public final Object[] items;
    public int size;

    public ObjectPool(int MaxInboundMessageSize) {
        if (MaxInboundMessageSize > 0) {
            this.items = new Object[MaxInboundMessageSize];
            return;
        }
        // A size of zero or below never builds a pool; the throw keeps the constructor from
        // completing even if Util.illegalArgument returns.
        Util.illegalArgument("The max pool size must be > 0");
        throw null;
    }

    public Object acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        int index = count - 1;
        Object instance = this.items[index];
        // A null stored by release makes this throw NullPointerException instead of handing the
        // null out.
        Objects.requireNonNull(instance);
        this.items[index] = null;
        --this.size;
        return instance;
    }

    public void release(Object instance) {
        int count = this.size;
        Object[] pool = this.items;
        if (count < pool.length) {
            pool[count] = instance;
            ++count;
            this.size = count;
        }
    }

    public boolean releaseIfAbsent(Object instance) {
        int count = this.size;
        // The check compares identity with ==, so an equal but distinct object is still added.
        for(int index = 0; index < count; ++index) {
            if(this.items[index] == instance) {
                Util.illegalState("Already in the pool!");
                return false;
            }
        }

        int current = this.size;
        Object[] pool = this.items;
        if(current < pool.length) {
            pool[current] = instance;
            this.size = current + 1;
            return true;
        }

        return false;
    }

    public ObjectPool() {
        this.items = new Object[256];
    }
}
