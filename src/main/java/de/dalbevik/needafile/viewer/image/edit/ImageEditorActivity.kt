/*
 * Loads one image into an EditorSession and runs the editing screen around it, then writes the
 * result back as a new copy or over the original. The activity takes the image from a file-path
 * extra or, failing that, from the intent's data Uri, and hands it to ImageEditorScreen. That
 * screen resolves and loads the image on the IO dispatcher before it shows EditorContent.
 * EditorContent commits pending crop and stroke edits before switching tools or opening the save
 * options, so everything downstream reads the finished working bitmap. A successful save puts the
 * saved path in the result intent and finishes the activity.
 */
package de.dalbevik.needafile.viewer.image.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent
import de.dalbevik.needafile.vault.closeWhenVaultLocks
import de.dalbevik.needafile.viewer.image.ViewerImage
import java.io.File
import android.app.Activity
import android.os.Environment
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Brush
import androidx.compose.material.icons.outlined.Crop
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.AppScaffold
import de.dalbevik.design.components.ConfirmDialog
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.EmptyState
import de.dalbevik.design.components.NavigationPill
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.PillAction
import de.dalbevik.design.components.PillItem
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.cardSpacing
import de.dalbevik.needafile.core.getInternalStorage
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.editor.SaveAsSheet
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.permissions.withStorageAccess
import de.dalbevik.needafile.viewer.image.ViewerImages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Edits an image — crop, free-hand draw and resize. */
class ImageEditorActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The file-path extra is preferred over the data Uri; the key is the same string that intent()
    // writes. With neither present, the activity shows a toast, finishes and returns before any
    // content is set.
    val path = intent.getStringExtra("de.dalbevik.needafile.FILE_PATH")
    val uri =
      if (path != null) Uri.fromFile(File(path))
      else intent.data ?: run { toast(R.string.unknown_error_occurred).also { finish() }; return }
    // Close if this image's vault locks.
    closeWhenVaultLocks(path, intent.data)
    // Returns before setting content if the activity is already finishing at this point, so no
    // editor is composed for a closing activity.
    if (isFinishing) return

    // The theme settings passed in are ignored; only the resolved uri reaches the screen.
    setThemedContent { _: ThemeSettings -> ImageEditorScreen(this@ImageEditorActivity, uri) }
  }

  /**
   * RESULT_PATH holds the same string that save() in EditorContent uses as the extra key on the
   * result intent.
   */
  companion object {
    /** When set on the result intent, the edited image was saved under this file path. */
    const val RESULT_PATH = "de.dalbevik.needafile.viewer.EDITED_PATH"

    /** Builds an edit request from any viewable image, file-backed or external. */
    internal fun intent(context: Context, image: ViewerImage): Intent =
      Intent(context, ImageEditorActivity::class.java).also { intent ->
        if (image.path != null) {
          // Must match the extra key read in onCreate, or the editor falls back to the data Uri.
          intent.putExtra("de.dalbevik.needafile.FILE_PATH", image.path)
        } else {
          // Without a file path, open the Uri directly with a read grant.
          intent.setDataAndType(image.uri, context.contentResolver.getType(image.uri))
          // Passes the caller's read permission for the content Uri on to the editor activity.
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
      }
  }
}

// Room kept free at the bottom of the editor for the navigation pill.
private const val PILL_SPACE = 84

/**
 * Loads the image behind [uri] and opens it in the editor.
 */
@Composable
fun ImageEditorScreen(activity: BaseActivity, uri: Uri) {
    // These three values live only in remember, not rememberSaveable, so they are lost if this
    // composition is discarded.
    var image by remember { mutableStateOf<ViewerImage?>(null) }
    var session by remember { mutableStateOf<EditorSession?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    // Keyed on uri, so the load starts again only when a different Uri is passed in.
    LaunchedEffect(uri) {
        try {
            // image is set before the session is built, so a failure in EditedImages.load leaves
            // image set, session null and error filled in.
            val resolved = withContext(Dispatchers.IO) { ViewerImages.INSTANCE.resolve(activity, uri) }
            image = resolved
            session = EditorSession(withContext(Dispatchers.IO) { EditedImages.load(activity, resolved) })
        } catch (exception: Exception) {
            error = describeError(activity, exception)
        } catch (exception: OutOfMemoryError) {
            error = activity.getString(R.string.out_of_memory_error)
        }
    }
    val current = session
    val currentImage = image
    // The editor appears only once both the image and the session exist. Until then the scaffold
    // shows the error if one was recorded, and a spinner otherwise.
    if (current == null || currentImage == null) {
        AppScaffold(
            title = stringResource(R.string.image_editor_title),
            navigationIcon = {
                IconButton(onClick = { activity.finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
            },
        ) { padding ->
            error?.let {
                EmptyState(
                    icon = Icons.Default.Warning,
                    title = stringResource(R.string.image_editor_load_failed),
                    modifier = Modifier.padding(padding),
                    detail = it
                )
            } ?: Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        return
    }
    EditorContent(activity, currentImage, current)
}

@Composable
private fun EditorContent(activity: BaseActivity, image: ViewerImage, session: EditorSession) {
    val scope = rememberCoroutineScope()
    var showSaveOptions by remember { mutableStateOf(false) }
    var showSaveAs by remember { mutableStateOf(false) }
    var showOverwrite by remember { mutableStateOf(false) }
    var showReset by remember { mutableStateOf(false) }
    var askBeforeClosing by remember { mutableStateOf(false) }
    // isChanged counts pending crop and strokes as well as baked changes, so an uncommitted
    // drawing also asks before closing.
    fun close() {
        if (session.isChanged) askBeforeClosing = true else activity.finish()
    }
    BackHandler { close() }
    fun startSaving() {
        // The isBusy guard keeps a second tap from starting another commit while one is still
        // running.
        if (session.isBusy) return
        scope.launch {
            // Pending edits are committed before the save options open.
            session.commit()
            showSaveOptions = true
        }
    }
    val items = listOf(
        PillItem(Icons.Outlined.Crop, stringResource(R.string.image_editor_crop)),
        PillItem(Icons.Outlined.Brush, stringResource(R.string.image_editor_draw)),
    )
    // Only acts on a different tool and only when idle. commit() runs before the tool changes, so
    // the crop view is still shown and its selection can still be read when the crop is applied.
    fun switchTool(tool: EditorTool) {
        if (tool != session.tool && !session.isBusy) {
            scope.launch {
                session.commit()
                session.tool = tool
            }
        }
    }
    fun save(target: String?) {
        // The bitmap is captured when save() is called, not when the launched write runs.
        val working = session.working
        // Writes into a file path need storage access; a content Uri is written directly.
        val write: (() -> Unit) -> Unit = if (target == null && image.path == null) {
            { block -> block() }
        } else {
            activity::withStorageAccess
        }
        write {
            scope.launch {
                // isBusy disables the save and reset actions and shows the spinner. runCatching
                // turns any throw into a failure result, so the flag is cleared again on the line
                // after the write.
                session.isBusy = true
                val result = withContext(Dispatchers.IO) {
                    runCatching {
                        if (target != null) {
                            EditedImages.saveToPath(activity, working, target, session.loaded.exif)
                        } else if (image.path != null) {
                            // Overwrites the original file.
                            EditedImages.saveToPath(activity, working, image.path!!, session.loaded.exif)
                        } else {
                            EditedImages.saveToUri(
                                activity,
                                working,
                                image.uri,
                                image.name,
                                session.loaded.exif
                            )
                        }
                    }
                }
                session.isBusy = false
                result.onSuccess {
                    activity.toast(R.string.file_saved)
                    // The extra is the copy target or the original path. When a content Uri is
                    // overwritten, both are null, so the extra is null.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            "de.dalbevik.needafile.viewer.EDITED_PATH",
                            target ?: image.path
                        )
                    )
                    activity.finish()
                }.onFailure { activity.showError(describeError(activity, it)) }
            }
        }
    }
    AppScaffold(
        title = stringResource(R.string.image_editor_title),
        subtitle = image.name,
        navigationIcon = {
            IconButton(onClick = ::close) {
                Icon(Icons.Default.Close, null)
            }
        },
        actions = {
            IconButton(
                onClick = { showReset = true },
                enabled = session.isChanged && !session.isBusy,
            ) {
                Icon(Icons.Default.Refresh, null)
            }
        },
        overlay = { backdrop ->
            NavigationPill(
                items = items,
                selectedIndex = session.tool.ordinal,
                onSelect = { switchTool(EditorTool.entries[it]) },
                modifier = Modifier.align(Alignment.BottomCenter),
                pillHeight = backdrop,
                primaryAction = PillAction(
                    Icons.Default.Save,
                    stringResource(R.string.save),
                    enabled = !session.isBusy,
                    onClick = { startSaving() },
                ),
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
            // weight(1f) gives the tool area all the height left over after the tool panel and the
            // spacer below it.
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                when (session.tool) {
                    EditorTool.CROP -> CropArea(session)
                    EditorTool.DRAW -> DrawArea(session)
                }
                // Drawn after the tool area inside the same Box, so the spinner sits on top of it.
                if (session.isBusy) CircularProgressIndicator()
            }
            ToolPanel(session)
            // Keeps PILL_SPACE dp plus the navigation-bar inset free, so the pill overlay does not
            // cover the tool panel.
            Spacer(Modifier.navigationBarsPadding().height(PILL_SPACE.dp))
        }
    }
    // The save flow is a chain of flags: the options sheet hands off to either the save-as sheet
    // or the overwrite confirmation, and clears itself first each time.
    if (showSaveOptions) {
        SaveOptionsSheet(
            session = session,
            canOverwrite = EditedImages.canOverwrite(image),
            onClose = { showSaveOptions = false },
            onSaveCopy = { showSaveOptions = false; showSaveAs = true },
            onOverwrite = { showSaveOptions = false; showOverwrite = true },
        )
    }
    if (showSaveAs) {
        // The copy folder is the original file's parent if that folder is writable. For a Uri-only
        // image, or a read-only parent, it falls back to Pictures in internal storage.
        val folder = image.path?.let { File(it).parent }
            ?.takeIf { File(it).canWrite() }
            ?: defaultFolder(activity)
        SaveAsSheet(
            initialName = EditedImages.copyName(folder, image.name, stringResource(R.string.image_editor_copy_suffix)),
            initialDirectory = folder,
            onClose = { showSaveAs = false },
            onSave = { name ->
                showSaveAs = false
                save(name)
            },
        )
    }
    // Confirming calls save(null), which overwrites the original file path, or the content Uri
    // when there is no path.
    if (showOverwrite) {
        ConfirmDialog(
            title = stringResource(R.string.image_editor_overwrite_title),
            text = stringResource(R.string.image_editor_overwrite_message),
            confirmText = stringResource(R.string.image_editor_overwrite),
            onConfirm = {
                showOverwrite = false
                save(null)
            },
            onDismiss = { showOverwrite = false },
            destructive = true,
        )
    }
    // reset() throws away pending strokes and crop and also undoes baked changes, returning
    // working to the loaded bitmap.
    if (showReset) {
        ConfirmDialog(
            title = stringResource(R.string.image_editor_reset),
            text = stringResource(R.string.image_editor_reset_message),
            confirmText = stringResource(R.string.image_editor_reset),
            onConfirm = {
                showReset = false
                session.reset()
            },
            onDismiss = { showReset = false },
            destructive = true,
        )
    }
    // Choosing save here does not close the editor directly. It starts the commit-and-save-options
    // flow, and the activity finishes only after a successful save.
    if (askBeforeClosing) {
        ContentDialog(
            title = stringResource(R.string.editor_unsaved_title),
            confirmText = stringResource(R.string.save),
            onConfirm = {
                askBeforeClosing = false
                startSaving()
            },
            onDismiss = { askBeforeClosing = false },
            secondaryText = stringResource(R.string.discard),
            onSecondary = {
                askBeforeClosing = false
                activity.finish()
            },
        ) {
            Text(stringResource(R.string.editor_unsaved_message))
        }
    }
}

@Composable
private fun SaveOptionsSheet(
    session: EditorSession,
    canOverwrite: Boolean,
    onClose: () -> Unit,
    onSaveCopy: () -> Unit,
    onOverwrite: () -> Unit
) {
    val loaded = session.loaded
    OptionsSheet(onClose = onClose, title = stringResource(R.string.save)) {
        val working = session.working
        // Shown only when the loaded bitmap is narrower than the original. For example, an
        // original 8000 wide that loaded at 4000 triggers the note, which compares the working
        // size with the original size.
        if (loaded.originalWidth > loaded.bitmap.width) {
            Text(
                stringResource(
                    R.string.image_editor_scaled_down,
                    working.width,
                    working.height,
                    loaded.originalWidth,
                    loaded.originalHeight,
                ),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Overwriting is only offered when the original can be rewritten.
        val tiles = TileCardScope()
        // listOfNotNull drops the overwrite tile when canOverwrite is false, leaving the copy tile
        // alone. The copy tile is drawn prominent only when the overwrite tile is there beside it.
        tiles.line(
            listOfNotNull(
                { modifier, shape ->
                    ActionTile(
                        stringResource(R.string.image_editor_save_copy),
                        onSaveCopy,
                        shape,
                        modifier,
                        Icons.Outlined.Save,
                        prominent = canOverwrite,
                    )
                },
                if (canOverwrite) {
                    { modifier, shape ->
                        ActionTile(
                            stringResource(R.string.image_editor_overwrite),
                            onOverwrite,
                            shape,
                            modifier,
                            Icons.Default.Save,
                            prominent = true,
                        )
                    }
                } else {
                    null
                },
            )
        )
        // Lays out the single line of tiles built above with the shared card spacing.
        TileCardLayout(null, cardSpacing, tiles, null)
    }
}

/**
 * Fallback folder for copies: the Pictures folder in internal storage.
 */
private fun defaultFolder(context: Context): String =
    "${getInternalStorage(context)}/${Environment.DIRECTORY_PICTURES}"
