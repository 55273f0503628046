/*
 * Supplies helpers for the file browser screen: an icon for each storage location kind, a pinch
 * gesture modifier, list scroll state kept per folder, and row heights for each zoom level. Saved
 * scroll positions live in the model. They are read only when the model's itemsPath matches the
 * folder's path, and written back when the state leaves composition.
 */
@file:JvmName("FileBrowserPageKt")

package de.dalbevik.needafile.files

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SdCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import unnamed.ArchiveIcon
import unnamed.PhoneIcon
import unnamed.ServerIcon
import unnamed.StorageIcons

/**
 * With no else branch, every LocationKind value needs its own case here.
 */
fun locationIcon(kind: LocationKind): ImageVector = when (kind) {
    LocationKind.PHONE -> PhoneIcon.phoneIcon()
    LocationKind.SD_CARD -> Icons.Outlined.SdCard
    LocationKind.ROOT -> StorageIcons.rootIcon()
    LocationKind.SERVER -> ServerIcon.serverIcon()
    LocationKind.ARCHIVE -> ArchiveIcon.archiveIcon()
    LocationKind.VAULT -> StorageIcons.vaultIcon()
}

// Reports the zoom factor of two-finger gestures; single-finger input is left to scrolling.
private fun Modifier.pinchSteps(enabled: Boolean, onPinch: (Float) -> Unit): Modifier {
    if (!enabled) {
        return this
    }
    return composed {
        // The pointerInput block is keyed on Unit, so it never restarts; this keeps the loop
        // calling the newest callback.
        val currentOnPinch by rememberUpdatedState(onPinch)
        pointerInput(Unit) {
            awaitEachGesture {
                // The gesture starts even if a child such as the list already consumed the down
                // event.
                awaitFirstDown(requireUnconsumed = false)
                do {
                    val event = awaitPointerEvent()
                    if (event.changes.size > 1) {
                        val zoom = event.calculateZoom()
                        // A factor of exactly 1 means the finger spacing did not change, so no
                        // callback is made.
                        if (zoom != 1f) {
                            currentOnPinch(zoom)
                        }
                    }
                } while (event.changes.any { it.pressed })
            }
        }
    }
}

// Restores the saved position when the model is showing this folder and hands it back on dispose.
@Composable
private fun <S> rememberFolderScroll(
    model: FileBrowserModel,
    path: String,
    create: (Int, Int) -> S,
    position: (S) -> Pair<Int, Int>,
): S {
    val isCurrent = model.itemsPath == path
    // Keying on isCurrent rebuilds the state when the model switches to or away from this folder;
    // otherwise the list starts at the top.
    val state = remember(path, isCurrent) {
        val saved = if (isCurrent) {
            model.scrollPosition(path)
        } else {
            Pair(0, 0)
        }
        create(saved.first, saved.second)
    }
    DisposableEffect(state) {
        onDispose {
            // Because isCurrent is captured at creation, a state started at (0, 0) never
            // overwrites the saved position.
            if (isCurrent) {
                model.saveScrollPosition(path, position(state))
            }
        }
    }
    return state
}

@Composable
private fun rememberScrollState(model: FileBrowserModel, path: String, fresh: Boolean): LazyListState =
    if (fresh) {
        rememberLazyListState()
    } else {
        rememberFolderScroll(
            model,
            path,
            ::LazyListState,
            { state -> Pair(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) },
        )
    }

/**
 * Any level besides 0 and 2 gets the middle height; for example, level 5 in compact mode gives
 * 52f.
 */
private fun rowHeight(zoomLevel: Int, compact: Boolean): Float = when (zoomLevel) {
    0 -> if (compact) 44f else 48f
    2 -> if (compact) 76f else 88f
    else -> if (compact) 52f else 64f
}
