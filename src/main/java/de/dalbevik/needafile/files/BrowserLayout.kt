package de.dalbevik.needafile.files

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.outlined.AccountTree
import androidx.compose.material.icons.outlined.TableRows
import androidx.compose.material.icons.outlined.VerticalSplit
import androidx.compose.ui.graphics.vector.ImageVector
import de.dalbevik.needafile.R

/**
 * How the Files page shows a folder: the card list, a table, an outline tree or two panes side by
 * side. [id] is what Config.browserLayout stores; [icon] shows it on the settings page.
 */
enum class BrowserLayout(val id: String, @StringRes val label: Int, val icon: ImageVector) {
    LIST("list", R.string.layout_list, Icons.AutoMirrored.Outlined.ViewList),
    TABLE("table", R.string.layout_table, Icons.Outlined.TableRows),
    OUTLINE("outline", R.string.layout_outline, Icons.Outlined.AccountTree),
    DUAL("dual", R.string.layout_dual, Icons.Outlined.VerticalSplit);

    companion object {
        /** The layout stored under [id]; the list for an empty or unknown id. */
        fun of(id: String): BrowserLayout = entries.firstOrNull { it.id == id } ?: LIST
    }
}
