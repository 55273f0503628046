/*
 * Stands for androidx.compose.runtime.snapshots.SnapshotStateList<Offset>: the points of one drawn stroke,
 * observed by the composition that draws it.
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset

class PointList : MutableList<Offset> by mutableStateListOf()
