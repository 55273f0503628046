/*
 * Builds one chip in the tabs row. A remembered ChipPlace is filled by onGloballyPositioned, and
 * the path action later reads it to pass the chip's window bounds to onShowTabPath. Clicks go
 * through TabsRowSelectAction, while the trailing action always requests the path popup.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import de.dalbevik.design.components.TabChip
import de.dalbevik.needafile.R

internal class TabsRowItemContent(
    private val items: List<String>,
    private val model: FileBrowserModel,
    private val onShowTabPath: (Int, Rect) -> Unit,
) {

    /** The chip for the tab at [index]. */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val tab = items[index]
        val place = remember { ChipPlace() }
        // A chip is selected only while places are hidden, so with places shown a click on the
        // active tab's chip leaves places instead of showing its path.
        val selected = !model.showsPlaces && index == model.activeTab
        val showPath = remember(place, onShowTabPath, index) {
            TabsRowTabPath(place, onShowTabPath, index)
        }
        // Keyed on selected, so the click action is rebuilt and its branch follows whenever
        // selection changes.
        val onClick = remember(selected, showPath, index, model) {
            TabsRowSelectAction(
                isShown = selected,
                showPath = showPath,
                index = index,
                model = model,
            )
        }
        val setCoordinates = remember(place) { TabsRowCoordinatesSetter(place) }
        val endIcon = locationIcon(model.locationKind(tab))
        val onTrailing = remember(showPath) { TabsRowShowPathAction(showPath) }
        val trailingDescription = stringResource(R.string.tab_path_show)
        // Only the selected chip gets a label for its trailing action.
        val trailingLabel = if (selected) {
            stringResource(R.string.tab_path_show)
        } else {
            null
        }
        TabChip(
            label = model.breadcrumbs(tab).first().first,
            selected = selected,
            onClick = onClick,
            modifier = Modifier.onGloballyPositioned(setCoordinates),
            endIcon = endIcon,
            onTrailing = onTrailing,
            trailingDescription = trailingDescription,
            trailingLabel = trailingLabel,
        )
    }
}
