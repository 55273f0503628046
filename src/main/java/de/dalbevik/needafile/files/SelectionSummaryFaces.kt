/*
 * selectionSummary and selectionNames of SelectionSummaryKt (lowered Java) in the forms their Kotlin
 * callers use.
 */
@file:JvmName("SelectionSummaryFaces")

package de.dalbevik.needafile.files

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import de.dalbevik.needafile.core.FileEntry
import unnamed.Composer

@Composable
fun selectionSummary(entries: List<FileEntry>): String =
    SelectionSummaryKt.selectionSummary(entries, Composer.wrap(currentComposer), 0)

fun selectionNames(entries: List<FileEntry>): String = SelectionSummaryKt.selectionNames(entries)
