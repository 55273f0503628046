/*
 * The result senders of PickRequestKt (lowered Java) as the top-level functions that the Kotlin
 * files of the pick package call.
 */
@file:JvmName("PickFaces")

package de.dalbevik.needafile.pick

import android.app.Activity

fun returnPickedFile(activity: Activity, path: String) = PickRequestKt.returnPickedFile(activity, path)

fun returnPickedFiles(activity: Activity, paths: List<String>) = PickRequestKt.returnPickedFiles(activity, paths)

fun returnPickedRingtone(activity: Activity, path: String) = PickRequestKt.returnPickedRingtone(activity, path)

fun returnNewDocument(activity: Activity, targetDir: String, filename: String) =
    PickRequestKt.returnNewDocument(activity, targetDir, filename)
