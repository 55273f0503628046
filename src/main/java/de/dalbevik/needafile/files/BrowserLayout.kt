package de.dalbevik.needafile.files

import androidx.annotation.StringRes
import de.dalbevik.needafile.R

/**
 * How the Files page shows a folder: the card list, a table, an outline tree or two panes side by
 * side. [id] is what Config.browserLayout stores.
 */
enum class BrowserLayout(val id: String, @StringRes val label: Int) {
    LIST("list", R.string.layout_list),
    TABLE("table", R.string.layout_table),
    OUTLINE("outline", R.string.layout_outline),
    DUAL("dual", R.string.layout_dual);

    companion object {
        /** The layout stored under [id]; the list for an empty or unknown id. */
        fun of(id: String): BrowserLayout = entries.firstOrNull { it.id == id } ?: LIST
    }
}
