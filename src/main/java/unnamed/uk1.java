package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Holder of kotlinx.coroutines functions (R8-merged): d is SupervisorJob(). */
public final class uk1 {
    private uk1() {
    }

    public static CompletableJob d() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** An R8-merged icon getter: the audio symbol (Material's outlined AudioFile, as FileSymbols' AudioIcon). */
    public static androidx.compose.ui.graphics.vector.ImageVector y() {
        return androidx.compose.material.icons.outlined.AudioFileKt.getAudioFile(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
