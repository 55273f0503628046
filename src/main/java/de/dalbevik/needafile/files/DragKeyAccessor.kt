package de.dalbevik.needafile.files

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset

/** Key of the list item at the given position. */
internal fun keyAtOffset(listState: LazyListState, offset: Offset): Any? = keyAt(listState, offset)
