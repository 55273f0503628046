package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** SnapshotStateKt under the lowered code's names. */
public final class StateFactory {
    private StateFactory() {
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return new MutableState<>(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static <T> MutableState<T> mutableState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> newState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> V(T value) {
        return mutableStateOf(value);
    }
}
