/*
 * Wraps one Compose snapshot long state so that a single object serves as LongValue and
 * MutableLongState. Every getter and setter, including the Kotlin destructuring pair, reads or
 * writes that one state, so Compose sees each change.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

import kotlin.jvm.functions.Function1;

/** mutableLongStateOf(value): a real snapshot long state, read with get and written with set. */
public final class LongCell implements LongValue {
    private final MutableLongState real;

    public LongCell(long value) {
        this.real = SnapshotLongStateKt.mutableLongStateOf(value);
    }

    public long get() {
        return real.getLongValue();
    }

    public void set(long value) {
        real.setLongValue(value);
    }

    @Override
    public long getLongValue() {
        return real.getLongValue();
    }

    @Override
    public void setLongValue(long value) {
        real.setLongValue(value);
    }

    @Override
    public Long getValue() {
        return real.getLongValue();
    }

    @Override
    public void setValue(Long value) {
        // Unboxing a null Long here throws NullPointerException.
        real.setLongValue(value);
    }

    @Override
    public Long component1() {
        return real.getLongValue();
    }

    @Override
    public Function1<Long, kotlin.Unit> component2() {
        // The setter lambda writes the same state, so calling it after destructuring still updates
        // readers.
        return value -> {
            real.setLongValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
