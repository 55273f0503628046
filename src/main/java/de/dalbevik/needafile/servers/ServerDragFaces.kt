/*
 * ServerDrag (lowered Java) as ServerDrag.kt calls it: its module-internal members under their
 * plain names, the position as an Offset.
 */
@file:JvmName("ServerDragFaces")

package de.dalbevik.needafile.servers

import androidx.compose.ui.geometry.Offset

internal val ServerDrag.position: Offset get() = Offset(`getPosition_F1C5BW0`())

internal fun ServerDrag.onMove(position: Offset, target: String?, scrollSpeed: Float): Boolean =
    `onMove_9KIMszo$app`(position.packedValue, target, scrollSpeed)

internal fun ServerDrag.onMoved() = `onMoved$app`()

internal fun ServerDrag.onPointerDown() = `onPointerDown$app`()

internal fun ServerDrag.onPointerUp() = `onPointerUp$app`()
