package de.dalbevik.needafile.home

import androidx.compose.runtime.Composable
import de.dalbevik.design.components.SearchState

// Hands out the search state only while search is enabled or still active.
@Composable
private fun rememberSearchStateFor(enabled: Boolean, state: SearchState): SearchState? =
    if (!enabled && !state.isActive) null else state
