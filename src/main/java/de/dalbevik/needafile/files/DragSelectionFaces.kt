/*
 * The internal members of DragSelection (lowered Java, where Kotlin's module-internal names carry
 * their $app suffix and the Offset travels packed) under the plain names that DragSelection.kt calls.
 */
@file:JvmName("DragSelectionFaces")

package de.dalbevik.needafile.files

import androidx.compose.ui.geometry.Offset
import de.dalbevik.needafile.core.FileEntry
import unnamed.BinaryFunction

internal val DragSelection.position: Offset
    get() = getPosition_F1C5BW0().let { Offset(Float.fromBits((it ushr 32).toInt()), Float.fromBits(it.toInt())) }

internal fun DragSelection.onMove(position: Offset, scrollSpeed: Float) =
    `onMove_3MmeM6k$app`((position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xffffffffL), scrollSpeed)

internal fun DragSelection.onMoved() = `onMoved$app`()

internal fun DragSelection.onPointerDown() = `onPointerDown$app`()

internal fun DragSelection.onPointerUp() = `onPointerUp$app`()

internal fun DragSelection.moveTo(path: String, order: List<FileEntry>, onRange: (Map<String, FileEntry>, List<FileEntry>) -> Unit): Boolean =
    moveTo(path, order, BinaryFunction<Map<String, FileEntry>, List<FileEntry>, kotlin.Unit> { raised, loaded -> onRange(raised, loaded) })
