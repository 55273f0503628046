package unnamed

import androidx.compose.ui.window.DialogProperties

/**
 * DialogProperties under the lowered code's name. [flags] bit 0 dismisses on back, bit 1 on a
 * click outside; the window keeps its content's own width (the frames size themselves).
 */
class DialogSettings(flags: Int) {
    @JvmField
    val real = DialogProperties(
        dismissOnBackPress = flags and 1 != 0,
        dismissOnClickOutside = flags and 2 != 0,
        usePlatformDefaultWidth = false,
    )
}
