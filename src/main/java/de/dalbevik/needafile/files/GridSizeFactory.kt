package de.dalbevik.needafile.files

import androidx.compose.foundation.lazy.grid.LazyGridState

/** Creates a LazyGridState from a first visible item index and a scroll offset. */
private val gridStateFactory: (Int, Int) -> LazyGridState = ::LazyGridState
