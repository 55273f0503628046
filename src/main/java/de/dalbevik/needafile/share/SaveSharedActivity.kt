/*
 * Shows what another app shared, lets the user pick a target folder, and copies each item there
 * under a name that overwrites nothing. The activity turns its launch intent into SharedContent
 * and hands it to SaveSharedScreen. The screen loads names and sizes off the main thread with
 * sharedItems, then on save runs saveAll on IO inside a BusyWork begin/end pair. saveAll picks a
 * free path per item with availablePath, refuses file URIs inside the app's data directory, copies
 * the bytes and rescans the written paths. On success the folder is stored as the last copy path,
 * which defaultFolder offers first next time.
 */
package de.dalbevik.needafile.share

import android.os.Bundle
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent
import android.content.ContentResolver
import android.content.Context
import android.os.Environment
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Notes
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ListRow
import de.dalbevik.design.components.SettingsGroup
import de.dalbevik.design.components.SubScreen
import de.dalbevik.design.components.scrollbar
import de.dalbevik.design.components.row
import de.dalbevik.needafile.core.BusyWork
import de.dalbevik.needafile.core.displayPath
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.internalStorage
import de.dalbevik.needafile.core.openFileForWriting
import de.dalbevik.needafile.core.isInside
import de.dalbevik.needafile.core.rescanPaths
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.files.FolderPick
import de.dalbevik.needafile.files.FolderPickerSheet
import de.dalbevik.needafile.files.typeIcon
import de.dalbevik.needafile.permissions.withStorageAccess
import de.dalbevik.needafile.settings.config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class SaveSharedActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any other action, or a send with neither a stream nor non-blank text, gives null, and
        // the activity closes with a generic error instead of showing an empty screen.
        val content = SharedContent.from(intent)
        if (content == null) {
            toast(this, R.string.unknown_error_occurred)
            finish()
            return
        }
        setThemedContent {
            SaveSharedScreen(
                this@SaveSharedActivity,
                content = content,
                onClose = ::finish,
            )
        }
    }
}

/**
 * Upper bound, in characters, for a shared text's subject when it becomes a file name; it is
 * applied before sanitising and before ".txt" is appended.
 */
private const val MAX_TEXT_NAME_LENGTH = 60

// ── UI ────────────────────────────────────────────────────────────────────────

@Composable
internal fun SaveSharedScreen(activity: BaseActivity, content: SharedContent, onClose: () -> Unit) {
    // Null means names and sizes are still loading: the list shows a spinner and the save button
    // stays disabled until the effect below fills it.
    var items by remember { mutableStateOf<List<SharedItem>?>(null) }
    // Saveable, so a folder the user picked survives activity recreation; the other flags start
    // over.
    var folder by rememberSaveable { mutableStateOf(defaultFolder(activity)) }
    var saving by remember { mutableStateOf(false) }
    var showPicker by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Keyed on content, so the blocking provider queries run once per shared content and not on
    // every recomposition.
    LaunchedEffect(content) {
        items = withContext(Dispatchers.IO) { activity.sharedItems(content) }
    }

    fun save(toSave: List<SharedItem>) {
        activity.withStorageAccess {
            // Set before launching, so the button is disabled at once and a second tap cannot
            // start a parallel save.
            saving = true
            // The target folder is marked busy for the length of the copy; end sits in finally so
            // it is released on success, failure or cancellation.
            val work = BusyWork.begin(listOf(folder))
            scope.launch {
                val result = try {
                    withContext(Dispatchers.IO) {
                        // runCatching turns any failure of saveAll into a Result, so errors reach
                        // onFailure on the main thread instead of escaping the coroutine.
                        runCatching { saveAll(activity, content, toSave, folder) }
                    }
                } finally {
                    BusyWork.end(work)
                }
                result.onSuccess {
                    // defaultFolder offers this folder on the next share, as long as it is still a
                    // directory.
                    activity.config.lastCopyPath = folder
                    activity.toast(activity.resources.getQuantityString(R.plurals.files_saved, toSave.size))
                    activity.finish()
                }.onFailure { error ->
                    saving = false
                    activity.showError(activity.describeError(error))
                }
            }
        }
    }

    SubScreen(stringResource(R.string.save_as), onClose) { padding ->
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize().scrollbar(listState, padding),
            state = listState,
            contentPadding = padding
        ) {
            // Read once into a local so the null checks below smart-cast and the button saves
            // exactly the list that is displayed.
            val list = items
            item {
                if (list == null) {
                    CircularProgressIndicator()
                } else {
                    SettingsGroup(pluralStringResource(R.plurals.shared_items, list.size, list.size)) {
                        for (item in list) {
                            // Items without a uri are shared text and get a notes icon; files get
                            // an icon chosen from their name, and a size is shown only when one
                            // was found.
                            row { position ->
                                ListRow(
                                    position,
                                    item.name,
                                    item.size?.let { formatSize(it) },
                                    if (item.uri == null) Icons.AutoMirrored.Outlined.Notes else typeIcon(item.name)
                                )
                            }
                        }
                    }
                }
            }
            item {
                SettingsGroup(stringResource(R.string.save_to)) {
                    row { position ->
                        ListRow(
                            position,
                            displayPath(activity, folder),
                            icon = Icons.Outlined.Folder,
                            onClick = { showPicker = true }
                        )
                    }
                }
            }
            item {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (saving) {
                        CircularProgressIndicator(Modifier.padding(end = 16.dp).size(24.dp), strokeWidth = 3.dp)
                    }
                    // Enabled only once items have loaded, the list is not empty and no save is
                    // running.
                    Button(
                        onClick = { if (list != null) save(list) },
                        enabled = !saving && list != null && list.isNotEmpty()
                    ) {
                        Text(stringResource(R.string.save))
                    }
                }
            }
        }
    }

    // The pick callback replaces folder; the second lambda only hides the sheet.
    if (showPicker) {
        FolderPickerSheet(
            FolderPick(
                R.string.select_folder,
                R.string.use_this_folder,
                folder,
                false,
                { picked -> folder = picked }
            ),
            { showPicker = false }
        )
    }
}

/** Folder to save into: the last copy folder, else internal storage's Downloads. */
private fun defaultFolder(context: Context): String {
    val last = context.config.lastCopyPath
    return when {
        // The isDirectory check makes a remembered folder that was removed or is not a directory
        // fall back to Downloads.
        last.isNotEmpty() && File(last).isDirectory -> last
        else -> "${context.internalStorage}/${Environment.DIRECTORY_DOWNLOADS}"
    }
}

// ── Saving ────────────────────────────────────────────────────────────────────

private val INVALID_CHARACTERS = Regex("[\\x00-\\x1F/\\\\:*?\"<>|]")

/**
 * Replaces control characters and / \ : * ? " < > | with underscores, trims, and maps ".", ".."
 * and empty results to "_", so a name never holds a path separator; e.g. "a/b: c " becomes "a_b_
 * c".
 */
private fun sanitize(name: String): String = name.replace(INVALID_CHARACTERS, "_").trim()
    .let { if (it == "." || it == "..") "_" else it }
    .ifEmpty { "_" }

/** Path in [folder] for [name], suffixed " (2)", " (3)", … so nothing is overwritten. */
private fun availablePath(folder: String, name: String): String {
    // The last dot splits base and extension unless there is none or the name starts with a dot:
    // "report.pdf" tries "report (2).pdf", "archive.tar.gz" tries "archive.tar (2).gz", ".bashrc"
    // tries ".bashrc (2)".
    val base = name.substringBeforeLast('.').takeIf { '.' in name && !name.startsWith('.') } ?: name
    val extension = name.substring(base.length)
    var candidate = File(folder, name)
    var index = 2
    // Counting starts at 2 and stops at the first free name; with "a.txt" and "a (2).txt" present
    // the result is "a (3).txt".
    while (candidate.exists()) {
        candidate = File(folder, "$base ($index)$extension")
        index++
    }
    return candidate.path
}

/** Writes every item into [folder] under a free name and rescans them. */
@Throws(IOException::class)
internal fun saveAll(context: Context, content: SharedContent, items: List<SharedItem>, folder: String): List<String> {
    // Creates the target folder and any missing parents before the first file is opened.
    File(folder).mkdirs()
    // Each name is chosen after the previous file was written, so two items named "a.txt" in one
    // share become "a.txt" and "a (2).txt". An exception stops the loop and skips the rescan;
    // files already written stay.
    val written = items.map { item ->
        val path = availablePath(folder, item.name)
        openFileForWriting(path).use { output ->
            if (item.uri == null) {
                // A text share: skip for non-Text content (Files items always carry a uri).
                if (content is SharedContent.Text) output.write(content.text.toByteArray())
            } else {
                // A file URI that resolves into the app's own data directory is refused with the
                // item name as message; a file URI without a path counts as private as well.
                if (item.uri.scheme == ContentResolver.SCHEME_FILE && isPrivatePath(context, item.uri.path)) {
                    throw IOException(item.name)
                }
                // A provider that returns no stream fails the whole save, again with the item name
                // as message.
                context.contentResolver.openInputStream(item.uri)
                    ?.use { it.copyTo(output) }
                    ?: throw IOException(item.name)
            }
        }
        path
    }
    context.rescanPaths(written)
    return written
}

/** True when [path] lies inside this app's own data directory. */
private fun isPrivatePath(context: Context, path: String?): Boolean {
    // Both sides are canonicalised, so paths reached through ".." segments or symbolic links are
    // compared by where they actually lead.
    val dataDir = File(context.applicationInfo.dataDir).canonicalPath
    val target = path?.let { File(it).canonicalPath } ?: return true
    return isInside(target, dataDir)
}

// ── What was shared ───────────────────────────────────────────────────────────

/** Name and size of each thing to save. Blocking; runs on IO. */
private fun Context.sharedItems(content: SharedContent): List<SharedItem> = when (content) {
    is SharedContent.Text -> {
        // A missing or blank subject falls back to the default text name; a long one keeps its
        // first 60 characters, so with ".txt" the name is at most 64 characters.
        val name = content.subject?.takeIf(String::isNotBlank)
            ?.take(MAX_TEXT_NAME_LENGTH)
            ?: getString(R.string.shared_text_name)
        // The size is the UTF-8 byte count of the same bytes saveAll writes for text.
        listOf(SharedItem(uri = null, name = "${sanitize(name)}.txt", size = content.text.toByteArray().size.toLong()))
    }
    is SharedContent.Files -> content.uris.map { uri ->
        var name: String? = null
        var size: Long? = null
        // Query failures are swallowed, leaving name and size null for the fallbacks below; only
        // the first row is read, and a null SIZE column stays unknown.
        runCatching {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(0)
                        size = if (cursor.isNull(1)) null else cursor.getLong(1)
                    }
                }
        }
        // For file URIs the size comes from the file itself and overrides the provider;
        // File.length gives 0 for a missing file.
        if (uri.scheme == ContentResolver.SCHEME_FILE) size = uri.path?.let { File(it).length() }
        // Fallback order: the provider's display name, then the last segment of the URI path, then
        // the default file name string.
        name = name ?: uri.lastPathSegment?.substringAfterLast('/') ?: getString(R.string.shared_file_name)
        SharedItem(uri, sanitize(name!!), size)
    }
}
