package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** mutableIntStateOf(value) under the lowered code's name: reads and writes go to a real snapshot state. */
public final class StepHolderImpl implements StepHolder {
    private final MutableIntState real;

    public StepHolderImpl(int value) {
        real = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public int getIndex() {
        return real.getIntValue();
    }

    public void setIndex(int value) {
        real.setIntValue(value);
    }
}
