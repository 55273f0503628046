package de.dalbevik.needafile.files

/** The chip's trailing action also opens the tab path popup. */
internal class TabsRowShowPathAction(private val showPath: () -> Unit?) : () -> Unit {

    /**
     * Same action as clicking the selected chip, but available on every chip.
     */
    override fun invoke() {
        showPath()
    }
}
