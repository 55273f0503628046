/*
 * The screen of OpenArchiveActivity, written from its caller and the pieces beside it: it opens the
 * archive another app sent (openArchiveSource), lists it folder by folder (listArchiveContent,
 * ArchiveItemContent's rows), opens an entry through a cache copy (fetchArchiveResult), asks for a password
 * where one is needed (PasswordRequest, ArchivePasswordPrompt), shows the details (inspectArchive)
 * and extracts the whole archive (extractArchiveTask), which then shows the folder in HomeActivity.
 */
package de.dalbevik.needafile.archive

import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.EmptyState
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.BusyWork
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.filePathOf
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.files.FetchProgress
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.viewer.Viewers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.i43
import java.io.File
import java.io.FileNotFoundException

/** Shows the archive behind [uri] (typed [mimeType], if given); [onFinish] closes the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpenArchiveScreen(context: BaseActivity, uri: Uri, mimeType: String?, onFinish: () -> Unit) {
    val activity = context
    val scope = rememberCoroutineScope()
    // archive, innerPath, askPassword and fetching are handed to the helpers below, which read and
    // set them. innerPath "/" is the archive's root.
    val archive = remember { unnamed.MutableState(mutableStateOf<ReceivedArchive?>(null)) }
    val innerPath = remember { unnamed.MutableState(mutableStateOf("/")) }
    val askPassword = remember { unnamed.MutableState(mutableStateOf<PasswordRequest?>(null)) }
    val fetching = remember { unnamed.MutableState(mutableStateOf<FetchProgress?>(null)) }
    val extraction = remember { mutableStateOf<Extraction?>(null) }
    // A non-null value opens the details dialog; closing it sets it back to null.
    var details by remember { mutableStateOf<ArchiveDetails?>(null) }
    // Incrementing it reruns the listing for the same archive and folder, which is done after a
    // listing password is stored.
    var reload by remember { mutableIntStateOf(0) }
    // A snapshot for this composition. The helpers read archive.value themselves.
    val opened = archive.value

    // The archive is opened once per uri, off the main thread. Any failure shows the error and
    // closes the screen.
    LaunchedEffect(uri) {
        runCatching { withContext(Dispatchers.IO) { openArchiveSource(activity, uri, mimeType) } }
            .onSuccess { archive.value = it }
            .onFailure { activity.showError(describeError(activity, it)); onFinish() }
    }
    DisposableEffect(activity) { ArchiveDisposeEffect(activity, archive) }
    // The listing reruns when the archive, the folder or reload changes. It first resets to null
    // so the spinner shows, and stays null until the archive is open.
    val content by produceState<ArchiveContent?>(null, opened, innerPath.value, reload) {
        value = null
        if (opened == null) return@produceState
        val listed = withContext(Dispatchers.IO) { listArchiveContent(activity, opened.path, innerPath) }
        // A hidden listing raises a List request and carries over whether the last password was
        // refused.
        if (listed is ArchiveContent.Hidden) askPassword.value = PasswordRequest(PasswordUse.List.INSTANCE, listed.isWrong)
        value = listed
    }
    // Back goes up one folder, so "/a/b" becomes "/a" and "/a" becomes "/". At the root this
    // handler is off and Back leaves the screen as usual.
    BackHandler(innerPath.value != "/") { innerPath.value = innerPath.value.substringBeforeLast('/').ifEmpty { "/" } }

    // The progress state is set before the task starts, so the dialog shows at once. A copy in the
    // cache is extracted into the public Downloads folder, and a file opened in place is extracted
    // beside itself.
    fun extract(password: String?) {
        val received = archive.value ?: return
        val running = Extraction()
        extraction.value = running
        val target = if (received.isCopy) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        } else {
            File(received.path).parent!!
        }
        val work = BusyWork.begin(listOf(received.path))
        scope.launch { extractArchiveTask(work, activity, received, password, target, running, extraction, askPassword) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(opened?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onFinish) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.cancel)) }
                },
                actions = {
                    if (opened != null) {
                        // The archive is inspected off the main thread. archiveDetails then turns
                        // the result into lines, and setting details opens the dialog.
                        IconButton(onClick = {
                            scope.launch { details = archiveDetails(activity, withContext(Dispatchers.IO) { inspectArchive(opened) }) }
                        }) { Icon(Icons.Outlined.Info, stringResource(R.string.archive_details)) }
                        // Uses the password already stored for this archive's path, which may be
                        // null.
                        TextButton(onClick = { extract(ArchiveSessions.passwordFor(opened.path)) }) { Text(stringResource(R.string.decompress)) }
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            when (val shown = content) {
                null -> CircularProgressIndicator()
                is ArchiveContent.Failed -> Text(shown.message, Modifier.padding(24.dp))
                is ArchiveContent.Hidden -> EmptyState(Icons.Outlined.Lock, stringResource(R.string.archive_password_required))
                is ArchiveContent.Entries -> if (shown.items.isEmpty()) {
                    EmptyState(Icons.Outlined.Folder, stringResource(R.string.folder_empty))
                } else {
                    // Wide layout is used from 600dp of screen width. Rows are keyed by entry path
                    // so Compose keeps each row's state across changes.
                    val row = ArchiveItemContent(shown.items, innerPath, scope, activity, activity.config.listAsCards,
                        LocalConfiguration.current.screenWidthDp >= 600, askPassword, fetching)
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(shown.items.size, key = { shown.items[it].path }) { row.invoke(i43(this), it) }
                    }
                }
            }
        }
    }

    // The prompt shows only once the archive is open and a request is pending.
    val request = askPassword.value
    if (opened != null && request != null) {
        // The request is cleared first so the prompt closes. Extract passes the password straight
        // on. Open checks it off the main thread before storing it, and asks again with isWrong on
        // a mismatch. A listing password is stored and the list reloaded, and if it is still
        // hidden the listing raises a new request.
        ArchivePasswordPrompt(opened.path, request.isWrong, { password ->
            askPassword.value = null
            when (val use = request.use) {
                is PasswordUse.Extract -> extract(password)
                is PasswordUse.Open -> scope.launch {
                    if (withContext(Dispatchers.IO) { passwordMatches(activity, opened.path, password) }) {
                        ArchiveSessions.setPassword(opened.path, password)
                        openFile(scope, activity, askPassword, fetching, use.item)
                    } else {
                        askPassword.value = PasswordRequest(use, true)
                    }
                }
                else -> {
                    ArchiveSessions.setPassword(opened.path, password)
                    reload++
                }
            }
        }, {
            // Cancelling a prompt for extraction or for opening an entry leaves the screen open.
            askPassword.value = null
            // Without its password a hidden listing has nothing to show.
            if (request.use is PasswordUse.List) onFinish()
        })
    }
    // The fraction is bytesDone over bytesTotal, so 5 MB of 20 MB gives 0.25. A total of 0 or less
    // gives an indeterminate bar. Cancel stops the fetch and hides the dialog.
    fetching.value?.let { fetch ->
        val total = fetch.bytesTotal
        ProgressDialog(stringResource(fetch.title), fetch.name, if (total > 0L) fetch.bytesDone / total.toFloat() else null) {
            fetch.cancel()
            fetching.value = null
        }
    }
    // percent runs from 0 to 100, so dividing by 100 gives the bar's fraction. Cancel sets the
    // flag on the running Extraction and hides the dialog at once.
    extraction.value?.let { running ->
        ProgressDialog(stringResource(R.string.decompressing), opened?.name.orEmpty(), running.percent / 100f) {
            running.isCancelled = true
            extraction.value = null
        }
    }
    details?.let { shown ->
        ContentDialog(stringResource(R.string.archive_details), stringResource(R.string.ok), { details = null }, { details = null }, cancelText = null) {
            (shown.general + shown.encryption).forEach { Text("${it.label}: ${it.value}") }
        }
    }
}

/** A running fetch or extraction: its [name] and progress ([fraction] null while the size is unknown); Cancel stops it. */
@Composable
private fun ProgressDialog(title: String, name: String, fraction: Float?, onCancel: () -> Unit) =
    ContentDialog(title, stringResource(R.string.cancel), onCancel, onCancel, cancelText = null) {
        Text(name)
        val modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        // A null fraction gives an indeterminate bar.
        if (fraction == null) LinearProgressIndicator(modifier) else LinearProgressIndicator({ fraction }, modifier)
    }

/** The archive behind [uri]: a file that can be read is opened in place, anything else is copied into the cache. */
internal fun open(activity: BaseActivity, uri: Uri, mimeType: String?): ReceivedArchive {
    // A readable local file is used where it is, with isCopy false, so it is extracted beside
    // itself.
    filePathOf(activity, uri)?.let(::File)?.takeIf { it.canRead() }?.let { return ReceivedArchive(it.path, it.name, false) }
    // Any error reading the display name is swallowed. The name then falls back to the uri's last
    // segment, and then to "archive".
    val shown = runCatching {
        activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()?.substringAfterLast('/') ?: uri.lastPathSegment?.substringAfterLast('/') ?: "archive"
    // A name without a known archive extension takes the one of the given type.
    val extension = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
    // For example, "download" sent as application/zip becomes "download.zip", while "pack.zip"
    // keeps its name.
    val name = if (ArchiveKind.of(shown) == null && extension != null) "$shown.$extension" else shown
    // Copies go into cacheDir/received_archives under their display name, so a later archive of
    // the same name overwrites the earlier copy.
    val copy = File(File(activity.cacheDir, "received_archives").apply { mkdirs() }, name)
    // A null stream becomes FileNotFoundException, which the screen's opening step shows as an
    // error before closing.
    val input = activity.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    input.use { stream -> copy.outputStream().use { stream.copyTo(it) } }
    return ReceivedArchive(copy.path, name, true)
}

/** The archive the screen shows, or null while it is being opened. */
internal fun currentArchive(archiveDelegate: MutableState<*>): ReceivedArchive? = archiveDelegate.value as ReceivedArchive?

/**
 * Opens an archived file: asks for the archive's password first where it is needed, fetches the
 * entry into the cache (the progress shows only when that takes a while) and shows it in its viewer.
 */
internal fun openFile(
    scope: CoroutineScope,
    activity: BaseActivity,
    askPasswordDelegate: MutableState<PasswordRequest?>,
    fetchingDelegate: MutableState<FetchProgress?>,
    item: FileEntry,
) {
    // If a password is needed, the function only raises an Open request and returns. The prompt's
    // Open branch calls openFile again once the password is stored.
    scope.launch {
        if (withContext(Dispatchers.IO) { needsPasswordCheck(activity, item) }) {
            askPasswordDelegate.value = PasswordRequest(PasswordUse.Open(item), false)
            return@launch
        }
        val progress = FetchProgress(item.name, R.string.decompressing)
        // The dialog runs as a child coroutine and is cancelled as soon as the fetch ends, then
        // cleared, so it cannot appear afterwards.
        val dialog = launch { fetchArchiveDialog(progress, fetchingDelegate) }
        val result = withContext(Dispatchers.IO) { fetchArchiveResult(activity, item, progress) }
        dialog.cancel()
        fetchingDelegate.value = null
        // A cancelled fetch fails silently, a password failure asks again and says whether the
        // password was refused, and any other failure is shown as an error.
        result.onSuccess { Viewers.openOrHandOver(activity, it.path, true) }.onFailure { error ->
            when {
                progress.isCancelled -> {}
                error is ArchivePasswordException -> askPasswordDelegate.value = PasswordRequest(PasswordUse.Open(item), error.isWrong)
                else -> activity.showError(describeError(activity, error))
            }
        }
    }
}
