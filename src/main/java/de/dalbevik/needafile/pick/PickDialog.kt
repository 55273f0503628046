package de.dalbevik.needafile.pick

/**
 * A dialog the pick screen shows.
 */
sealed interface PickDialog {
    /**
     * Asks for a name when the request brought none or one that is not a plain single name.
     */
    data object FileName : PickDialog
    /**
     * Asks before overwriting; path is the existing file that would be replaced.
     */
    data class Replace(val path: String) : PickDialog
}
