package de.dalbevik.needafile.files

/**
 * Clears the rename state unless the open card is the one being renamed, and drops the expanded flag.
 */
internal class CardCollapser(
    private val model: FileBrowserModel,
    private val openCard: String?,
) {
    /**
     * The rename survives only when it belongs to the open card; the expanded flag is cleared
     * either way.
     */
    suspend fun collapse() {
        if (this.model.renaming != this.openCard) this.model.renaming = null
        this.model.cardExpanded = false
    }
}
