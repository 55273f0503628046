/*
 * Consumer that hands its fixed index and long value to each listener it accepts. Each listener
 * must be an IndexedLongListener.
 */
package unnamed;

import java.util.function.Consumer;

public final class LongIntConsumer implements Consumer {
    public final long value;
    public final int index;

    public LongIntConsumer(int index, long value) {
        super();
        this.value = value;
        this.index = index;
    }

    public @Override void accept(Object listener) {
        ((IndexedLongListener) listener).onValue(index, value);
    }
}
