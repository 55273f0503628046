package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Helpers of the lowered code; each member hands on to the runtime function its callers stand for. */
public final class en1 {
    private en1() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed bits a restarted call passes on. */
    public static int d0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** An R8-merged icon getter: the new-file symbol (Material's outlined NoteAdd). */
    public static androidx.compose.ui.graphics.vector.ImageVector v() {
        return androidx.compose.material.icons.automirrored.outlined.NoteAddKt.getNoteAdd(androidx.compose.material.icons.Icons.AutoMirrored.Outlined.INSTANCE);
    }
}
