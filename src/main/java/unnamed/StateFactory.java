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

    /** rememberUpdatedState(value): a remembered state that always holds the latest value. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> rememberUpdatedState(T value, androidx.compose.runtime.Composer composer) {
        return new MutableState<>((androidx.compose.runtime.MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }
}
