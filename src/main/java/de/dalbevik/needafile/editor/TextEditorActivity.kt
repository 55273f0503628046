/*
 * Hosts a Compose text editor: the activity picks a URI from the path extra or the intent data and
 * hands it to TextEditorScreen. The screen resolves that URI to a TextSource, checks its size,
 * reads it on the IO dispatcher, and keeps the loaded text in original beside the editable
 * TextFieldValue; any difference between the two counts as unsaved edits. Text that
 * isTooTallToEdit reports as too tall goes to a read-only LongTextView, and other text goes to a
 * BasicTextField whose search hits are drawn from its last text layout. Saving calls write for the
 * current source or for a path picked in SaveAsSheet, and a floating card offers sharing,
 * printing, open-with and file details.
 */
package de.dalbevik.needafile.editor

import android.net.Uri
import android.os.Bundle
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent
import de.dalbevik.needafile.vault.closeWhenVaultLocks
import java.io.File
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.ArrowDown
import com.composables.icons.lucide.ArrowUp
import com.composables.icons.lucide.ChevronDown
import com.composables.icons.lucide.ChevronUp
import com.composables.icons.lucide.FileWarning
import com.composables.icons.lucide.FolderOpen
import com.composables.icons.lucide.Info
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Printer
import com.composables.icons.lucide.Save
import com.composables.icons.lucide.Share
import com.composables.icons.lucide.SquareArrowOutUpRight
import com.composables.icons.lucide.X
import de.dalbevik.design.components.AppScaffold
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardActionGroup
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.components.CardTileGroups
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.Detail
import de.dalbevik.design.components.EmptyState
import de.dalbevik.design.components.FloatingItemCard
import de.dalbevik.design.components.FloatingItemCardDefaults
import de.dalbevik.design.components.detailLines
import de.dalbevik.design.components.rememberPillScrollBehavior
import de.dalbevik.design.components.rememberSearchState
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.needafile.core.displayPath
import de.dalbevik.needafile.core.filePathOf
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.getInternalStorage
import de.dalbevik.needafile.core.getMimeType
import de.dalbevik.needafile.core.openFile
import de.dalbevik.needafile.core.openFileForWriting
import de.dalbevik.needafile.core.rescanPaths
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.permissions.withStorageAccess
import de.dalbevik.needafile.viewer.FileFacts
import de.dalbevik.needafile.viewer.ViewerActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.IOException
import java.text.NumberFormat
import java.util.Objects

/**
 * Activity that only validates the incoming intent and shows TextEditorScreen; all loading and
 * saving state lives in the composable.
 */
class TextEditorActivity : BaseActivity() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// A file path passed as extra takes precedence over the intent's data URI.
		val filePath = intent.getStringExtra("de.dalbevik.needafile.FILE_PATH")
		val uri = filePath?.let { Uri.fromFile(File(it)) } ?: intent.data
		// With neither a path extra nor intent data there is nothing to open, so the activity
		// reports a generic error and closes.
		if (uri == null) {
			toast(R.string.unknown_error_occurred)
			finish()
			return
		}
		
		// Hooked up before any content is set; if the activity is already finishing after this
		// call, the screen is never composed.
		closeWhenVaultLocks(this, filePath = filePath, uri = intent.data)
		if (isFinishing) return
		
		setThemedContent {
			TextEditorScreen(this@TextEditorActivity, uri, intent.type)
		}
	}
}

// Extra space below the text, on top of the scaffold's bottom padding.
private const val EDITOR_BOTTOM_SPACE = 24

// Horizontal padding of the editable text.
internal const val EDITOR_SIDE_PADDING = 20

// Line height as a multiple of the font size when the style gives none in sp.
private const val FALLBACK_LINE_HEIGHT = 1.5f

// Files larger than this are not loaded into the editor.
private const val MAX_SIZE = 4L * 1024 * 1024
/**
 * Upper bound on search hits that findMatches collects, so a very common query keeps both the list
 * and the highlight paths bounded.
 */
private const val MAX_MATCHES = 2000

/**
 * Builds the floating card's action row and its menu groups. The folder group exists only when
 * facts carry a localPath, and the details pane is composed only while infoShown is true.
 * Dismissing the card collapses the menu and hides the details together.
 */
@Composable
private fun EditorCard(
    activity: BaseActivity,
    source: TextSource,
    mimeType: String?,
    text: String,
    facts: FileFacts?,
    moreExpanded: Boolean,
    onMoreExpandedChange: (Boolean) -> Unit,
    infoShown: Boolean,
    onInfoShownChange: (Boolean) -> Unit,
    onSaveAs: () -> Unit,
    visible: Boolean,
    modifier: Modifier,
) {
    // Menu entries close the expanded menu before running their action.
    fun folding(action: () -> Unit): () -> Unit = {
        onMoreExpandedChange(false)
        action()
    }

    val actions = listOf(
        CardAction(Lucide.Save, stringResource(R.string.save_as), onSaveAs),
        CardAction(Lucide.Share, stringResource(R.string.share)) {
            // An empty MIME type is treated like a missing one, and both fall back to text/plain.
            ViewerActions.share(
                activity,
                source.path,
                source.uri,
                mimeType?.takeIf { it.isNotEmpty() } ?: "text/plain",
            )
        },
        CardAction(Lucide.Printer, stringResource(R.string.print)) { print(activity, source.name, text) },
        CardAction(Lucide.Info, stringResource(R.string.info_short), selected = infoShown) {
            // The caller's callback closes the menu whenever info is toggled, so the menu and the
            // details are never open together.
            onInfoShownChange(!infoShown)
        },
        CardAction(
            if (moreExpanded) Lucide.ChevronUp else Lucide.ChevronDown,
            stringResource(if (moreExpanded) R.string.less_actions else R.string.more_actions),
            selected = moreExpanded,
        ) { onMoreExpandedChange(!moreExpanded) },
    )
    val openGroup = CardActionGroup(
        stringResource(R.string.card_group_open),
        listOf(
            CardAction(
                Lucide.SquareArrowOutUpRight,
                stringResource(R.string.open_with),
                onClick = folding { openWith(activity, source, mimeType) },
            ),
        ),
    )
    val placeGroup = facts?.localPath?.let { folder ->
        CardActionGroup(
            stringResource(R.string.card_group_place),
            listOf(
                CardAction(
                    Lucide.FolderOpen,
                    stringResource(R.string.show_in_folder),
                    onClick = folding { ViewerActions.showInFolder(activity, folder) },
                ),
            ),
        )
    }
    // Null leaves the card without a details pane; the lambda is rebuilt on each recomposition so
    // it shows the current text.
    val details: (@Composable () -> Unit)? = if (infoShown) {
        { EditorDetails(source, mimeType, text, facts) }
    } else {
        null
    }
    FloatingItemCard(
        source.name,
        facts?.summary,
        CardMenu(actions, listOfNotNull(openGroup, placeGroup)),
        moreExpanded,
        {
            // Dismissing the card resets both panes at once, so the card reopens collapsed.
            onMoreExpandedChange(false)
            onInfoShownChange(false)
        },
        visible,
        modifier,
        details,
    )
}

@Composable
private fun EditorDetails(source: TextSource, mimeType: String?, text: String, facts: FileFacts?) {
    val lines = remember(text) {
        // Counts newline characters, plus one for a last line that has no trailing newline: "a\nb"
        // gives 1 + 1 = 2, "a\nb\n" gives 2 + 0 = 2, "\n" gives 1, and empty text gives 0.
        if (text.isEmpty()) 0 else text.count { c -> c == '\n' } + if (text.endsWith('\n')) 0 else 1
    }
    val textDetails = listOf(
        Detail(
            stringResource(R.string.editor_lines),
            Objects.requireNonNull(NumberFormat.getIntegerInstance().format(lines)),
        ),
        Detail(
            stringResource(R.string.editor_characters),
            Objects.requireNonNull(NumberFormat.getIntegerInstance().format(text.length)),
        ),
    )
    // The MIME type passed in wins; otherwise it is guessed from the file name, and the type row
    // is dropped if the guess is empty too.
    val type = (mimeType?.takeIf { it.isNotEmpty() } ?: getMimeType(source.name)).takeIf { it.isNotEmpty() }
    val fileDetails = listOfNotNull(
        type?.let { Detail(stringResource(R.string.file_type), it) },
        facts?.shownPath?.let { Detail(stringResource(R.string.path), it) },
    )
    CardTileGroups(MaterialTheme.colorScheme.onSurface, LocalDesignColors.current.card, Modifier) {
        label(stringResource(R.string.editor_text_card))
        detailLines(textDetails)
        // The file section and its label appear only when at least one row (type or path) is
        // known.
        if (fileDetails.isNotEmpty()) {
            label(stringResource(R.string.file))
            detailLines(fileDetails)
        }
    }
}

/** The editor screen: opens the file, lets it be edited and searched, and saves it back. */
@Composable
internal fun TextEditorScreen(activity: BaseActivity, fileUri: Uri, mimeType: String?) {
    var source by remember { mutableStateOf<TextSource?>(null) }
    // The text as last loaded or saved, null until loading succeeds. It drives dirty, read-only
    // detection, search availability and the facts reload.
    var original by remember { mutableStateOf<String?>(null) }
    var text by remember { mutableStateOf(TextFieldValue("")) }
    var error by remember { mutableStateOf<String?>(null) }
    // Byte size that stopped loading, or -1 when reading ran out of memory; any non-null value
    // shows the too-large state.
    var tooLarge by remember { mutableStateOf<Long?>(null) }
    var showSaveAs by remember { mutableStateOf(false) }
    // Card states survive configuration changes via rememberSaveable, while the file and edit
    // state above is only remembered.
    var moreExpanded by rememberSaveable { mutableStateOf(false) }
    var infoShown by rememberSaveable { mutableStateOf(false) }
    val pillScroll = rememberPillScrollBehavior()
    var showUnsaved by remember { mutableStateOf(false) }
    // Set by the unsaved-changes dialog so the next successful save finishes the activity; cleared
    // on a failed save or a cancelled Save As.
    var closeAfterSave by remember { mutableStateOf(false) }
    val searchState = rememberSearchState()
    // Index into matches of the selected hit, kept in range by the effect below.
    var currentMatch by remember { mutableIntStateOf(0) }
    // Set by onTextLayout of the text field; used for both the match highlights and scrolling to a
    // match.
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // True only after loading and while the edited text differs from original; typing a change and
    // then undoing it back to the original text clears it again.
    val dirty = original != null && text.text != original

    // Text too tall for a text field is shown read-only, line by line.
    val density = LocalDensity.current
    val width = LocalWindowInfo.current.containerSize.width
    val bodyStyle = MaterialTheme.typography.bodyLarge
    // Keyed on original rather than on the edited text, so typing never switches modes; only a
    // load, a save, or a change in width, density or style does.
    val readOnlyLines = remember(original, width, density, bodyStyle) {
        original?.let { content ->
            val fontSize = with(density) { bodyStyle.fontSize.toPx() }
            // Uses the style's sp line height when it has one, otherwise 1.5 times the font size,
            // e.g. 16 px font gives 24 px lines.
            val lineHeight = if (bodyStyle.lineHeight.isSp) {
                with(density) { bodyStyle.lineHeight.toPx() }
            } else {
                FALLBACK_LINE_HEIGHT * fontSize
            }
            // Width available to the text: for a 1080 px window at density 3 it is 1080 - 60 * 2 =
            // 960 px.
            val textWidth = width - with(density) { EDITOR_SIDE_PADDING.dp.toPx() } * 2
            // When isTooTallToEdit reports true, the result of lineStarts becomes readOnlyLines;
            // otherwise it is null and the editable field is used.
            if (isTooTallToEdit(content, textWidth, fontSize, lineHeight)) lineStarts(content) else null
        }
    }
    val readOnly = readOnlyLines != null

    // Loads once per URI. The steps run in order: resolve, size check, then read, each on the IO
    // dispatcher, so nothing oversized is read.
    LaunchedEffect(fileUri) {
        try {
            val opened = withContext(Dispatchers.IO) { resolve(activity, fileUri) }
            // Stored before the size check so the too-large screen can still offer open-with for
            // this source.
            source = opened
            val size = withContext(Dispatchers.IO) { sizeOf(activity, opened) }
            // A null size means it could not be determined, and loading goes ahead.
            if (size != null && size > MAX_SIZE) {
                tooLarge = size
                return@LaunchedEffect
            }
            val content = withContext(Dispatchers.IO) { read(activity, opened) }
            original = content
            // Both original and the field start equal, so the text is not dirty right after
            // loading.
            text = TextFieldValue(content)
            if (content.isEmpty()) {
                // An empty file gets focus right away so the keyboard opens for typing, once the
                // next frame has composed the text field.
                withFrameNanos { }
                focusRequester.requestFocus()
            }
        } catch (e: Exception) {
            // Any exception from resolving, sizing or reading ends in the error state with a
            // message from describeError.
            error = describeError(activity, e)
        } catch (e: OutOfMemoryError) {
            // -1 marks an out-of-memory read, which the too-large screen shows without a size
            // line.
            tooLarge = -1L
        }
    }

    // Recomputed when the text or the query changes; an inactive search yields no matches, which
    // also clears every highlight.
    val matches = remember(text.text, searchState.query) {
        if (searchState.isActive) findMatches(text.text, searchState.query) else emptyList()
    }
    LaunchedEffect(matches) {
        // Clamps the selection when the hit list changes: from 10 hits to 3 with index 7 it
        // becomes 2, and with no hits it becomes 0.
        currentMatch = currentMatch.coerceIn(0, (matches.size - 1).coerceAtLeast(0))
    }

    // Closing with unsaved edits asks first; otherwise the activity finishes at once.
    fun close() {
        if (dirty) {
            showUnsaved = true
            return
        }
        activity.finish()
    }

    // Intercepts back only with unsaved edits and no active search; otherwise back goes to other
    // handlers or the default behaviour.
    BackHandler(dirty && !searchState.isActive) { close() }

    // Local val copy of the delegated state, so the null checks below can smart-cast it.
    val shownSource = source
    // Reloaded after a save as well, since the original text changes then.
    val facts by produceState<FileFacts?>(null, shownSource, original) {
        value = shownSource?.let { shown ->
            withContext(Dispatchers.IO) { activity.factsOf(shown) }
        }
    }
    val title = shownSource?.name ?: ""
    // Subtitle is the parent folder of the shown path, formatted by displayPath; without a path
    // there is none.
    val subtitle = facts?.shownPath?.let { File(it).parent }?.let { displayPath(activity, it) }

    // Selects the match at the given index (wrapping around) and scrolls it to a third of the viewport.
    fun showMatch(index: Int) {
        if (matches.isEmpty()) return
        // Wraps both directions: with 5 hits, index -1 gives (5 - 1) % 5 = 4 and index 5 gives 10
        // % 5 = 0.
        currentMatch = (matches.size + index) % matches.size
        val start = matches[currentMatch]
        // In read-only mode no selection is set; only the list position changes.
        if (readOnlyLines != null) {
            scope.launch {
                // The first list item is the top spacer.
                listState.scrollToItem(
                    lineOf(readOnlyLines, start) + 1,
                    -listState.layoutInfo.viewportSize.height / 3,
                )
            }
            return
        }
        // Selecting the hit also marks it in the field; the query length equals the hit length
        // since indexOf matches the query exactly, only ignoring case.
        text = text.copy(selection = TextRange(start, start + searchState.query.length))
        val result = layout
        // Before the first text layout there is no cursor position, so the selection changes but
        // nothing scrolls.
        if (result != null) {
            val top = result.getCursorRect(start).top
            scope.launch {
                // E.g. hit top 1500 px with a 900 px viewport gives target 1200; at scroll value
                // 400 it scrolls by 800. Hits near the top clamp the target to 0.
                val target = (top - scrollState.viewportSize / 3f).toInt().coerceAtLeast(0)
                scrollState.animateScrollBy((target - scrollState.value).toFloat())
            }
        }
    }

    // Writes the current text to target. On success target becomes the source, so after Save As
    // later saves go to the new file, and original takes the saved text, which clears dirty. Any
    // failure opens the Save As sheet instead.
    fun save(target: TextSource) {
        // Paths on storage need the storage permission; content URIs carry their own grant.
        val write: (() -> Unit) -> Unit = if (target.path == null) { block -> block() } else activity::withStorageAccess
        write {
            // Captured before the coroutine starts, so edits made while writing are not part of
            // this save and stay dirty afterwards.
            val content = text.text
            scope.launch {
                try {
                    // Fully qualified because the local val write above shadows the top-level
                    // write function inside this function.
                    withContext(Dispatchers.IO) { de.dalbevik.needafile.editor.write(activity, target, content) }
                    source = target
                    original = content
                    // Finishes only when the save was started from the unsaved-changes dialog.
                    if (closeAfterSave) {
                        activity.finish()
                    }
                } catch (e: Exception) {
                    // Clearing the flag keeps a later Save As from finishing the activity
                    // unexpectedly.
                    closeAfterSave = false
                    showSaveAs = true
                }
            }
        }
    }

    // Search is offered only once the text has loaded; a null state leaves the scaffold without
    // it.
    AppScaffold(
        title = title,
        subtitle = subtitle,
        navigationIcon = {
            IconButton(onClick = ::close) {
                Icon(Lucide.X, contentDescription = null)
            }
        },
        state = if (original != null) searchState else null,
        searchActions = {
            if (searchState.query.isNotEmpty()) {
                // Shows the one-based position of the selected hit, or 0 when nothing matches,
                // followed by the hit count.
                Text(
                    stringResource(
                        R.string.editor_match_position,
                        if (matches.isEmpty()) 0 else currentMatch + 1,
                        matches.size,
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                )
                // Up and down step through hits via showMatch, which wraps at both ends.
                IconButton(onClick = { showMatch(currentMatch - 1) }, enabled = matches.isNotEmpty()) {
                    Icon(Lucide.ArrowUp, contentDescription = null)
                }
                IconButton(onClick = { showMatch(currentMatch + 1) }, enabled = matches.isNotEmpty()) {
                    Icon(Lucide.ArrowDown, contentDescription = null)
                }
            }
        },
        onSearch = { showMatch(currentMatch + 1) },
        actions = {
            if (original != null && !readOnly) {
                // Offered only for editable loaded text and enabled only with unsaved edits; it
                // saves over the current source.
                IconButton(onClick = { source?.let { save(it) } }, enabled = dirty) {
                    Icon(Lucide.Save, contentDescription = stringResource(R.string.save))
                }
            }
        },
        overlay = { _ ->
            if (shownSource != null && original != null) {
                // The two callbacks keep the menu and the details mutually exclusive: opening
                // either closes the other. The card hides during search and when the pill scroll
                // behaviour hides it.
                EditorCard(
                    activity,
                    shownSource,
                    mimeType,
                    text.text,
                    facts,
                    moreExpanded,
                    { expanded ->
                        infoShown = false
                        moreExpanded = expanded
                    },
                    infoShown,
                    { shown ->
                        moreExpanded = false
                        infoShown = shown
                    },
                    { showSaveAs = true },
                    !searchState.isActive && pillScroll.isVisible,
                    Modifier.align(Alignment.BottomCenter),
                )
            }
        },
    ) { padding ->
        val colors = MaterialTheme.colorScheme
        // Local copies of the states, so each branch can smart-cast them.
        val loadError = error
        val largeSize = tooLarge
        val content = original
        // Precedence of states: load error, then too large, then still loading, then the read-only
        // list, then the editable field.
        if (loadError != null) {
            EmptyState(
                Lucide.FileWarning,
                stringResource(R.string.editor_open_failed),
                Modifier.padding(padding),
                loadError,
            )
        } else if (largeSize != null) {
            EmptyState(
                Lucide.FileWarning,
                stringResource(R.string.editor_too_large_title),
                Modifier.padding(padding),
                if (largeSize > 0L) stringResource(R.string.editor_too_large, formatSize(largeSize)) else null,
            ) {
                // Offers another app for the file, since this editor will not load it.
                TextButton(onClick = { shownSource?.let { openWith(activity, it, mimeType) } }) {
                    Text(stringResource(R.string.open_with))
                }
            }
        } else if (content == null) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else if (readOnlyLines != null) {
            // The read-only list feeds scrolling to the pill behaviour, so the card hides and
            // shows as in editable mode.
            Box(Modifier.nestedScroll(pillScroll.nestedScrollConnection)) {
                LongTextView(
                    content,
                    readOnlyLines,
                    matches,
                    searchState.query.length,
                    currentMatch,
                    listState,
                    PaddingValues(
                        top = padding.calculateTopPadding(),
                        bottom = padding.calculateBottomPadding() + EDITOR_BOTTOM_SPACE.dp +
                            FloatingItemCardDefaults.INSTANCE.getSpaceBelowContent_D9Ej5fM().dp,
                    ),
                )
            }
        } else {
            // The layout is updated only by onTextLayout, so it can belong to an older text than
            // matches. Starts past its end are dropped and ends are clamped to it. Since matches
            // are ascending, only trailing hits are dropped, so each remaining index still lines
            // up with currentMatch.
            val highlights = remember(layout, matches, searchState.query) {
                val result = layout
                if (result == null) {
                    emptyList()
                } else {
                    val length = result.layoutInput.text.text.length
                    matches.filter { it < length }.map { start ->
                        result.getPathForRange(start, (start + searchState.query.length).coerceAtMost(length))
                    }
                }
            }
            // Clipping keeps the highlights and text inside the column's bounds while the column
            // scrolls.
            Column(
                Modifier.fillMaxSize()
                    .clip(RectangleShape)
                    .nestedScroll(pillScroll.nestedScrollConnection)
                    .verticalScrollWithBar(scrollState),
            ) {
                // Top padding sits inside the scrolled column rather than outside it, so the text
                // starts below the top bar but scrolls beneath it.
                Spacer(Modifier.height(padding.calculateTopPadding()))
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = EDITOR_SIDE_PADDING.dp, vertical = 8.dp)
                        .drawBehind {
                            // The selected hit is painted in tertiaryContainer and all other hits
                            // in primaryContainer, behind the glyphs.
                            highlights.forEachIndexed { index, path ->
                                drawPath(
                                    path,
                                    if (index == currentMatch) colors.tertiaryContainer else colors.primaryContainer,
                                )
                            }
                        }
                        .focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = colors.onBackground),
                    onTextLayout = { layout = it },
                    cursorBrush = SolidColor(colors.primary),
                )
                // Bottom space covers the scaffold padding, the extra editor space and the room
                // taken by the floating card, so the last line can scroll clear of the card.
                Spacer(
                    Modifier.height(
                        padding.calculateBottomPadding() + EDITOR_BOTTOM_SPACE.dp +
                            FloatingItemCardDefaults.INSTANCE.getSpaceBelowContent_D9Ej5fM().dp,
                    ),
                )
            }
        }
    }

    // The sheet starts in the file's own folder when it has a path, otherwise in the default
    // Documents folder.
    if (showSaveAs && shownSource != null) {
        SaveAsSheet(
            shownSource.name,
            shownSource.path?.let { File(it).parent } ?: defaultFolder(activity),
            {
                // Cancelling also drops a pending close from the unsaved-changes dialog.
                showSaveAs = false
                closeAfterSave = false
            },
            { path ->
                showSaveAs = false
                // The chosen path becomes a path-backed TextSource with a file URI, so the write
                // goes through the storage permission branch of save.
                save(TextSource(path, Objects.requireNonNull(Uri.fromFile(File(path))), Objects.requireNonNull(File(path).name)))
            },
        )
    }

    // Save marks the activity to close after a successful write; Discard closes without writing;
    // dismissing only hides the dialog.
    if (showUnsaved) {
        ContentDialog(
            stringResource(R.string.editor_unsaved_title),
            stringResource(R.string.save),
            {
                showUnsaved = false
                closeAfterSave = true
                // With no source yet, nothing is written and closeAfterSave stays set.
                source?.let { save(it) }
            },
            { showUnsaved = false },
            secondaryText = stringResource(R.string.discard),
            onSecondary = {
                showUnsaved = false
                activity.finish()
            },
        ) {
            Text(stringResource(R.string.editor_unsaved_message))
        }
    }
}

/**
 * Documents folder on internal storage, used when the source has no folder of its own.
 */
private fun defaultFolder(context: Context): String =
    getInternalStorage(context) + "/" + Environment.DIRECTORY_DOCUMENTS

/**
 * Finds hit starts case-insensitively, without overlap and in ascending order. For text "aaaa" and
 * query "aa" it returns 0 and 2. An empty query gives no hits, and collection stops after
 * MAX_MATCHES.
 */
private fun findMatches(text: String, query: String): List<Int> {
    if (query.isEmpty()) return emptyList()
    val matches = ArrayList<Int>()
    var index = text.indexOf(query, ignoreCase = true)
    while (index >= 0 && matches.size < MAX_MATCHES) {
        matches.add(index)
        // The next search resumes after the whole hit, which is what makes hits non-overlapping.
        index = text.indexOf(query, index + query.length, ignoreCase = true)
    }
    return matches
}

/**
 * Path-backed sources go through openFile; URI-only sources get a chooser for ACTION_VIEW with a
 * read grant, so the receiving app can read the content URI.
 */
private fun openWith(activity: BaseActivity, source: TextSource, mimeType: String?) {
    val path = source.path
    if (path != null) {
        activity.openFile(path, true)
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(source.uri, mimeType ?: "text/plain")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // Failure to start any activity is reported as "no app found" instead of propagating.
    runCatching {
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)))
    }.onFailure {
        activity.toast(R.string.no_app_found)
    }
}

// Off-screen print WebViews are held here until their page has loaded and the print job started.
private val printViews = mutableSetOf<WebView>()

// Loads the text into an off-screen WebView and prints it once the page is ready.
private fun print(activity: BaseActivity, name: String, text: String) {
    // A new WebView per print job; the set above keeps a reference to it until the page has
    // loaded.
    val view = WebView(activity)
    printViews.add(view)
    view.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The job is named after the file, and the page loads only the plain text, so the
            // printed document is that text.
            val adapter = view.createPrintDocumentAdapter(name)
            activity.getSystemService(PrintManager::class.java)
                ?.print(name, adapter, PrintAttributes.Builder().build())
            // Released once the job has been handed to the print manager; if no PrintManager is
            // available, the view is still released.
            printViews.remove(view)
        }
    }
    // Base64 keeps characters such as '#' and '%' in the text from being taken as URL syntax by
    // loadData.
    view.loadData(
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.DEFAULT),
        "text/plain; charset=utf-8",
        "base64",
    )
}

/**
 * Reads the whole file as UTF-8 text, from the file path when there is one, otherwise through the
 * content resolver. A null stream becomes FileNotFoundException named after the source.
 */
internal fun read(context: Context, source: TextSource): String {
    val path = source.path
    if (path != null) {
        return File(path).readText()
    }
    val stream = context.contentResolver.openInputStream(source.uri)
        ?: throw FileNotFoundException(source.name)
    return stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
}

/**
 * Prefers a readable file path: file URIs use their own path, and other URIs use filePathOf, with
 * any failure treated as no path. Otherwise it keeps only the URI and takes a display name from
 * the provider, the last path segment, or the untitled string.
 */
internal fun resolve(context: Context, uri: Uri): TextSource {
    val path = if (uri.scheme == "file") {
        uri.path
    } else {
        runCatching { filePathOf(context, uri) }.getOrNull()
    }
    // A path is used only if the file can be read now; otherwise the URI is used instead.
    val file = path?.let(::File)?.takeIf { it.canRead() }
    if (file != null) {
        return TextSource(file.path, uri, Objects.requireNonNull(file.name))
    }
    val name = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()
        ?: uri.lastPathSegment?.substringAfterLast('/')
        ?: context.getString(R.string.editor_untitled)
    return TextSource(null, uri, name)
}

/**
 * File length for path-backed sources; for URIs, the provider's SIZE column. Returns null when the
 * query fails, has no row or holds no value, which callers read as unknown.
 */
internal fun sizeOf(context: Context, source: TextSource): Long? {
    val path = source.path
    if (path != null) {
        return File(path).length()
    }
    return runCatching {
        context.contentResolver.query(source.uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        }
    }.getOrNull()
}

/**
 * Writes the text as UTF-8, replacing the old content. It throws FileNotFoundException when no
 * output stream can be opened. Path-backed saves are rescanned afterwards, so other apps see the
 * new content.
 */
@Throws(IOException::class)
internal fun write(context: Context, source: TextSource, text: String) {
    val path = source.path
    // "wt" truncates the old content; not every provider supports it, so plain "w" is the fallback.
    val stream = if (path != null) {
        openFileForWriting(path)
    } else {
        // A provider that throws or returns null for "wt" falls through to "w".
        runCatching { context.contentResolver.openOutputStream(source.uri, "wt") }.getOrNull()
            ?: context.contentResolver.openOutputStream(source.uri, "w")
    }
    if (stream == null) {
        throw FileNotFoundException(source.name)
    }
    stream.bufferedWriter(Charsets.UTF_8).use { it.write(text) }
    if (path != null) {
        rescanPaths(context, arrayListOf(path))
    }
}
