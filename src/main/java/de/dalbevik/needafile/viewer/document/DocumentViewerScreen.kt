package de.dalbevik.needafile.viewer.document

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.openFile
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.viewer.ViewerActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The document viewer: resolves [uri] (typed [mimeType]) into a document, loads it and shows it as
 * PDF pages, a cleaned web page or a table of sheets, with find in the page or table, open with and share.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentViewerScreen(uri: Uri, mimeType: String?) {
    val activity = LocalActivity.current as BaseActivity
    var document by remember { mutableStateOf<ViewerDocument?>(null) }
    var content by remember { mutableStateOf<DocumentContent?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    var searching by rememberSaveable { mutableStateOf(false) }
    var query by rememberSaveable { mutableStateOf("") }
    var matches by remember { mutableStateOf(0 to 0) }
    var sheetIndex by rememberSaveable { mutableIntStateOf(0) }
    var menuShown by remember { mutableStateOf(false) }
    val search = remember { WebSearch() }
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(uri, mimeType) {
        try {
            val resolved = withContext(Dispatchers.IO) { activity.resolveDocument(uri, mimeType) }
            if (resolved == null) {
                // Neither the name nor the type is a document this viewer shows.
                activity.toast(R.string.unknown_error_occurred)
                activity.finish()
                return@LaunchedEffect
            }
            document = resolved
            content = withContext(Dispatchers.IO) { activity.loadDocument(resolved) }
        } catch (e: Exception) {
            error = activity.describeError(e)
        }
    }

    fun find(text: String) {
        query = text
        search.find(text)
    }

    val shown = document
    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = {
                    IconButton(onClick = { if (searching) { searching = false; find("") } else activity.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.go_back))
                    }
                },
                title = {
                    if (searching) {
                        // The field takes the focus as it opens, so typing finds at once.
                        LaunchedEffect(Unit) { focusRequester.requestFocus() }
                        TextField(
                            query, ::find, Modifier.focusRequester(focusRequester), singleLine = true,
                            placeholder = { Text(stringResource(de.dalbevik.design.R.string.nd_search_hint)) },
                        )
                    } else {
                        Text(shown?.name.orEmpty(), maxLines = 1)
                    }
                },
                actions = {
                    // PDF pages have no text to find in.
                    if (searching && content is DocumentContent.Web) {
                        if (matches.second > 0) {
                            Text(stringResource(R.string.editor_match_position, matches.first + 1, matches.second))
                        }
                        IconButton(onClick = { search.next(false) }) {
                            Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.editor_previous_match))
                        }
                        IconButton(onClick = { search.next(true) }) {
                            Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.editor_next_match))
                        }
                    } else if (!searching && content != null && content !is DocumentContent.Pdf) {
                        IconButton(onClick = { searching = true }) {
                            Icon(Icons.Filled.Search, stringResource(de.dalbevik.design.R.string.nd_search))
                        }
                    }
                    if (shown != null) {
                        IconButton(onClick = { menuShown = true }) {
                            Icon(Icons.Filled.MoreVert, stringResource(R.string.more_actions))
                        }
                        DropdownMenu(menuShown, { menuShown = false }) {
                            DropdownMenuItem({ Text(stringResource(R.string.open_with)) }, {
                                menuShown = false
                                openWith(activity, shown)
                            })
                            DropdownMenuItem({ Text(stringResource(R.string.share)) }, {
                                menuShown = false
                                ViewerActions.share(activity, shown.path, shown.uri, shown.mimeType.ifEmpty { "*/*" })
                            })
                        }
                    }
                },
            )
        },
    ) { padding ->
        CompositionLocalProvider(LocalColors provides MaterialTheme.colorScheme) {
            val failure = error
            when (val loaded = content) {
                null -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
                    if (failure != null) Text(failure, Modifier.padding(24.dp)) else CircularProgressIndicator()
                }
                is DocumentContent.Pdf -> PdfContent(
                    loaded.document,
                    Modifier.padding(padding),
                    onLoadError = { error = activity.getString(R.string.unknown_error_occurred); content = null },
                    onDismiss = { activity.finish() },
                )
                is DocumentContent.Web -> WebContent(
                    loaded.html,
                    padding.calculateTopPadding(),
                    padding.calculateBottomPadding(),
                    search,
                    onScroll = {},
                    onFindResult = { active, total -> matches = active to total },
                )
                is DocumentContent.Table -> Column(Modifier.padding(top = padding.calculateTopPadding())) {
                    val sheets = loaded.sheets
                    val index = sheetIndex.coerceIn(0, sheets.size - 1)
                    // A workbook of several sheets picks one by its tab.
                    if (sheets.size > 1) {
                        PrimaryScrollableTabRow(index) {
                            sheets.forEachIndexed { i, sheet ->
                                Tab(i == index, { sheetIndex = i }, text = { Text(sheet.name) })
                            }
                        }
                    }
                    TableContent(sheets[index], if (searching) query else "", PaddingValues(bottom = padding.calculateBottomPadding()))
                }
            }
        }
    }
}

/** Opens the document with another app: a local file as the browser opens it, else its URI with a read grant. */
private fun openWith(activity: BaseActivity, document: ViewerDocument) {
    val path = document.path
    if (path != null) return activity.openFile(path, true)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(document.uri, document.mimeType.ifEmpty { "*/*" })
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    runCatching {
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)))
    }.onFailure {
        activity.toast(R.string.no_app_found)
    }
}
