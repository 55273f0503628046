/*
 * Creates Compose snapshot states and wraps each in the app's MutableState.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** mutableStateOf and rememberUpdatedState, giving the lowered code's MutableState. */
public final class SnapshotStates {
    private SnapshotStates() {
    }

    public static MutableState mutableStateOf(Object value) {
        // With structural equality, writing a value equal to the current one is not a change and
        // triggers no recomposition.
        return new MutableState(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static MutableState rememberUpdatedState(Object value, androidx.compose.runtime.Composer composer) {
        return new MutableState(SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }
}
