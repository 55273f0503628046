/*
 * One object implements all these interfaces, so any of them can be handed the same wrapped
 * Compose state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A real snapshot state under every state name of the lowered code; reads and writes go to it. */
public final class MutableState<T> implements State<T>, MutableValue<T>, MutableBooleanState<T>, EditorConfig<T>, mo3<T>, fp3<T>, ValueState<T>, StateHolder<T>, jq3<T>, StateValue<T>, ReadableState<T>, ValueHolder, PendingAccessState<T> {
    public final androidx.compose.runtime.State<T> real;

    public MutableState(androidx.compose.runtime.State<T> real) {
        this.real = real;
    }

    @Override
    public T getValue() {
        return real.getValue();
    }

    /**
     * Writing casts the wrapped state to MutableState, so a read-only State given to the
     * constructor can be read but throws ClassCastException here.
     */
    @Override
    public void setValue(T value) {
        ((androidx.compose.runtime.MutableState<T>) real).setValue(value);
    }

    @Override
    public T component1() {
        return getValue();
    }

    /**
     * Destructuring, as in val (v, set) = state, gives the current value and a function that
     * writes through setValue and returns Unit.
     */
    @Override
    public Function1<T, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
