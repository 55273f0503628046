/*
 * withStorageAccess and StorageAccessScreen of StorageAccessKt (lowered Java) in the forms their
 * Kotlin callers use: a Kotlin lambda as the action, a composable with its own composer.
 */
@file:JvmName("StorageAccessFaces")

package de.dalbevik.needafile.permissions

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import unnamed.Composer
import unnamed.UnitCallback

fun Activity.withStorageAccess(action: () -> Unit) =
    StorageAccessKt.withStorageAccess(this, UnitCallback<kotlin.Unit> { action() })

@Composable
fun StorageAccessScreen(onAllow: () -> Unit) {
    val callback = remember(onAllow) { UnitCallback<kotlin.Unit> { onAllow() } }
    StorageAccessKt.StorageAccessScreen(callback, Composer.wrap(currentComposer), 0)
}
