package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Helpers of the lowered code; each member hands on to the runtime function its callers stand for. */
public final class ChangedBitsHelper {
    private ChangedBitsHelper() {
    }

    /** The transfer card's hide-details icon getter, which R8 merged into this holder: Material's outlined ExpandLess. */
    public static androidx.compose.ui.graphics.vector.ImageVector hideDetailsIcon() {
        return androidx.compose.material.icons.outlined.ExpandLessKt.getExpandLess(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed bits a restarted call passes on. */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed bits a restarted call passes on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed bits a restarted call passes on. */
    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed bits a restarted call passes on. */
    public static int updateChanged(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the structural equality policy (StateFactory). */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return StateFactory.mutableStateOf(value);
    }

    /** painterResource(id). */
    public static IconPainter painterResource(androidx.compose.runtime.Composer composer, int id) {
        return IconPainter.load(id, composer, 0);
    }

    public static <T> MutableState<T> stateOf(T value) {
        return StateFactory.mutableStateOf(value);
    }

    /** updateChangedFlags under BrowserLayoutKt's name. */
    public static int d0(int flags) {
        return updateChangedFlags(flags);
    }
}
