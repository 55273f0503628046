package de.dalbevik.needafile.files

/**
 * Chip `onClick`: shows the path of the selected tab, leaves the places view for the active
 * tab, or switches to another tab.
 */
internal class TabsRowSelectAction(
    private val isShown: Boolean,
    private val showPath: () -> Unit?,
    private val index: Int,
    private val model: FileBrowserModel,
) : () -> Unit {

    override fun invoke() {
        when {
            // A click on the already selected chip opens its path popup instead of switching or
            // leaving places.
            isShown -> showPath()
            index == model.activeTab -> model.leavePlaces()
            else -> model.switchTab(index)
        }
    }
}
