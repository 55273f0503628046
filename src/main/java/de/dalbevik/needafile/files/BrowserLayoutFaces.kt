/*
 * The lowered BrowserLayoutKt's colours, names and sort titles in the forms the source Kotlin of the
 * browser pages calls them: composables with their own composer, Color for the raw longs.
 */
@file:JvmName("BrowserLayoutFaces")

package de.dalbevik.needafile.files

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import unnamed.Composer
import unnamed.Function1
import unnamed.ModifierCompanion

@Composable
fun folderColor(): Color = Color(BrowserLayoutKt.folderColor(Composer.wrap(currentComposer), 0).toULong())

@Composable
fun typeTint(name: String): Color = Color(BrowserLayoutKt.typeTint(name, Composer.wrap(currentComposer), 0).toULong())

@Composable
fun shownTypeColor(name: String): Color = Color(BrowserLayoutKt.shownTypeColor(name, Composer.wrap(currentComposer), 0).toULong())

fun typeTag(name: String): String = BrowserLayoutKt.typeTag(name)

fun breakableName(name: String): String = BrowserLayoutKt.breakableName(name)

/** The title of the column that sorts by [sortBy], with the arrow when [sorting] is that column. */
@Composable
fun SortTitle(title: Int, sortBy: Int, sorting: Int, onSort: (Int) -> Unit, modifier: Modifier = Modifier, trailing: Boolean = false) {
    BrowserLayoutKt.SortTitle(
        title, sortBy, sorting, Function1<Int, Unit> { onSort(it) }, ModifierCompanion.wrap(modifier), trailing,
        Composer.wrap(currentComposer), 0, 0,
    )
}

/** An app's icon with the file's type tag, [size] on its edge. */
@Composable
fun AppIconWithTag(icon: ImageBitmap, name: String, size: Dp, modifier: Modifier = Modifier) {
    BrowserLayoutKt.AppIconWithTag_942rkJo(icon, name, size.value, ModifierCompanion.wrap(modifier), Composer.wrap(currentComposer), 0, 0)
}
