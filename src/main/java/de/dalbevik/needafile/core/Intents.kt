/*
 * Hands files, locations and addresses to other apps through Android intents. File paths become
 * shareable uris through publicUriOrNull on a background thread; when that conversion fails, the
 * action stops after an error toast. Each launcher catches ActivityNotFoundException and then
 * falls back to a looser target or shows a toast instead of crashing.
 */
package de.dalbevik.needafile.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.TransactionTooLargeException
import de.dalbevik.needafile.R
import de.dalbevik.needafile.vault.VaultSessions
import java.util.Locale

fun launchSystemFileManager(context: Context, uri: Uri) {
    // null lets the system pick any app that handles the uri
    val candidates = listOf<ComponentName?>(
        ComponentName("com.google.android.documentsui", "com.android.documentsui.files.FilesActivity"),
        ComponentName("com.android.documentsui", "com.android.documentsui.files.FilesActivity"),
        null,
    )
    val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
    // Candidates are tried in order and the first that starts ends the search; a missing or
    // forbidden component moves on to the next, so the toast appears only after the null entry
    // also fails.
    for (component in candidates) {
        try {
            Intent(Intent.ACTION_VIEW, uri).apply {
                component?.let { this.component = it }
                addFlags(flags)
            }.let(context::startActivity)
            return
        } catch (_: ActivityNotFoundException) {
        } catch (_: SecurityException) {
        }
    }
    context.toast(R.string.confirm_storage_access_restricted_text_not_found)
}

fun Activity.openFile(path: String, forceChooser: Boolean, fileType: String = "", finishActivity: Boolean = false) {
    // APK paths, matched case-insensitively, are opened with the package-archive MIME type unless
    // a chooser was requested; all other paths go through viewWithApp.
    if (!forceChooser && path.endsWith(".apk", true)) {
        inBackground {
            val uri = publicUriOrNull(path) ?: return@inBackground
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_MIME_TYPE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .also { startSafely(it) }
        }
    } else {
        viewWithApp(path, forceChooser, fileType)
    }
    // finish runs at once, so the activity may close while the background launch is still pending.
    if (finishActivity) {
        finish()
    }
}

fun openWebPage(context: Context, url: String) {
    try {
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .let(context::startActivity)
    } catch (_: ActivityNotFoundException) {
        context.toast(R.string.no_browser_found)
    }
}

private fun Context.publicUriOrNull(path: String): Uri? = try {
    ensurePublicUri(this, path)
} catch (ex: IllegalArgumentException) {
    showError(ex)
    null
}

fun Activity.setAs(path: String) {
    inBackground {
        val uri = publicUriOrNull(path) ?: return@inBackground
        Intent(Intent.ACTION_ATTACH_DATA).apply {
            // A MIME type from getMimeType wins; mimeTypeOf is asked about the uri only when that
            // is empty.
            val mimeType = getMimeType(path).ifEmpty { mimeTypeOf(this@setAs, uri) }
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            try {
                startActivity(Intent.createChooser(it, getString(R.string.set_as)))
            } catch (_: ActivityNotFoundException) {
                toast(R.string.no_app_found)
            }
        }
    }
}

fun Activity.sharePaths(paths: List<String>) {
    inBackground {
        if (paths.isEmpty()) {
            return@inBackground
        }

        val uriList = paths.map {
            // The non-local return inside the inline map stops the whole share as soon as one path
            // can't be converted.
            publicUriOrNull(it) ?: return@inBackground
        }.toTypedArray()

        val newMimeType = getCommonMimeType(paths)
        val mimeType = if (newMimeType.isNotEmpty() && newMimeType != "application/octet-stream") newMimeType else "*/*"
        val action = if (uriList.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE

        Intent(action).apply {
            type = mimeType
            if (uriList.size == 1) {
                putExtra(Intent.EXTRA_STREAM, uriList.first())
            } else {
                val uriArrayList = ArrayList<Uri>().apply { addAll(uriList) }
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList)
            }

            // Listing every uri in clipData lets the read-grant flag cover all of them, not only
            // the one in the extras.
            clipData = ClipData.newRawUri(null, uriList.first())
            uriList.drop(1).forEach {
                clipData!!.addItem(ClipData.Item(it))
            }

            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            try {
                startActivity(Intent.createChooser(it, getString(R.string.share_via)))
            } catch (_: ActivityNotFoundException) {
                toast(R.string.no_app_found)
            } catch (e: RuntimeException) {
                // An oversized intent shows up as a RuntimeException wrapping
                // TransactionTooLargeException, which gets its own message.
                if (e.cause is TransactionTooLargeException) {
                    toast(R.string.maximum_share_reached)
                } else {
                    showError(e)
                }
            }
        }
    }
}

fun Activity.showOnMap(latitude: Double, longitude: Double) {
    // Locale.ROOT keeps a dot as the decimal separator, so 52.52 and 13.405 become
    // "52.520000,13.405000".
    val coordinates = String.format(Locale.ROOT, "%.6f,%.6f", latitude, longitude)
    val uriGoogle = "https://www.google.com/maps/search/?api=1&query=$coordinates"
    // The Maps app is tried first, then any app that handles a geo uri, then a browser with the
    // same search url.
    val googleMaps = Intent(Intent.ACTION_VIEW, Uri.parse(uriGoogle)).setPackage(GOOGLE_MAPS)
    val openedMaps = startIfInstalled(googleMaps)

    if (!openedMaps) {
        // fall back to a geo uri
        val geo = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$coordinates?q=$coordinates"))
        val openedGeo = startIfInstalled(geo)
        if (!openedGeo) {
            // if not even that Intent is available, just open a webpage
            openWebPage(this, uriGoogle)
        }
    }
}

/**
 * Returns false only when no activity handles the intent; any other exception propagates.
 */
private fun Activity.startIfInstalled(intent: Intent): Boolean =
    try {
        startActivity(intent)
        true
    } catch (_: ActivityNotFoundException) {
        false
    }

fun Context.startSafely(intent: Intent) {
    try {
        // NEW_TASK is added because starting an activity from a context that isn't an activity
        // requires it.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
        toast(R.string.no_app_found)
    }
}

private fun Activity.viewWithApp(path: String, forceChooser: Boolean, fileType: String) {
    inBackground {
        val uri = publicUriOrNull(path) ?: return@inBackground
        // An explicit fileType wins over getMimeType, which wins over mimeTypeOf.
        val mimeType = fileType.ifEmpty { getMimeType(path).ifEmpty { mimeTypeOf(this, uri) } }
        Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, mimeType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                // only pass real file system paths that don't come from a vault
                if (path.startsWith("/") && VaultSessions.originOf(path) == null) {
                    putExtra(EXTRA_FILE_PATH, path)
                }
            }
            .also {
                try {
                    startActivity(if (forceChooser) Intent.createChooser(it, getString(R.string.open_with)) else it)
                } catch (e: ActivityNotFoundException) {
                    val genericType = mimeType.substringBefore('/', "").ifEmpty { null }
                    val newMimeType = if (genericType != null) "$genericType/*" else "*/*"
                    it.setDataAndType(uri, newMimeType)
                    try {
                        startActivity(it)
                    } catch (e2: ActivityNotFoundException) {
                        toast(R.string.no_app_found)
                    }
                }
            }
    }
}

fun writeEmail(context: Context, addresses: String) {
    // fromParts encodes the addresses as the scheme-specific part, so characters that are special
    // in uris don't break the mailto uri.
    val uri = Uri.fromParts("mailto", addresses, null)
    val intent = Intent(Intent.ACTION_SENDTO, uri)
    context.startSafely(intent)
}

/**
 * Key under which viewWithApp passes the plain file path along with the uri.
 */
const val EXTRA_FILE_PATH = "de.dalbevik.needafile.FILE_PATH"

private const val APK_MIME_TYPE = "application/vnd.android.package-archive"
private const val GOOGLE_MAPS = "com.google.android.apps.maps"
