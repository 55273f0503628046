/*
 * Builds a bulk-rename bottom sheet with three modes: add text, find and replace, or a date
 * template. Every mode and text value is kept in saveable state, and any change recomputes one
 * preview name per item. The previews then pass through withFreeNames, which appends " (n)" when a
 * name clashes. The resulting pairs drive the preview rows, the hidden-count text and the confirm
 * button. Template mode loads capture dates lazily on the IO dispatcher, and confirming hands only
 * the changed pairs to FileOperations.renameAll.
 */
package de.dalbevik.needafile.files

import android.content.Context
import android.media.ExifInterface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ListRow
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.RowPosition
import de.dalbevik.design.components.SegmentedRow
import de.dalbevik.design.components.SettingsGroup
import de.dalbevik.design.components.SettingsGroupScope
import de.dalbevik.design.components.TextFieldRow
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.design.components.row
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.isAValidFilename
import de.dalbevik.needafile.settings.config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Only this many preview rows are drawn; the remaining items are summarised by a count line under
 * the preview group.
 */
private const val PREVIEW_COUNT = 5
/**
 * Used when no pattern has been saved yet; each placeholder is expanded by fillTemplate.
 */
private const val DEFAULT_TEMPLATE = "%Y%M%D_%h%m%s"

/**
 * Layout of the EXIF date tags; it is parsed with a fixed locale so the device locale does not
 * affect parsing.
 */
private const val EXIF_DATE = "yyyy:MM:dd HH:mm:ss"

@Composable
fun RenameManySheet(
    items: List<FileEntry>,
    operations: FileOperations,
    action: () -> Unit,
) {
    val context = LocalContext.current
    val mode = rememberSaveable { mutableStateOf(RenameMode.ADD) }
    val placementAtStart = rememberSaveable { mutableStateOf(false) }
    val addText = rememberSaveable { mutableStateOf("") }
    val replaceWith = rememberSaveable { mutableStateOf("") }
    val findText = rememberSaveable { mutableStateOf("") }
    // Starts from the last template the user confirmed, or DEFAULT_TEMPLATE if none is stored.
    val template = rememberSaveable { initialTemplateState(context) }

    // Plain remember, not saveable: dates stay null until the first switch to template mode and
    // are then kept for later mode switches.
    var dates by remember { mutableStateOf<List<Calendar>?>(null) }
    // Keyed on the mode, so the effect reruns on each mode change, but the null check means dates
    // are read at most once per composition lifetime.
    LaunchedEffect(mode.value) {
        if (mode.value == RenameMode.TEMPLATE && dates == null) {
            // The result is index-aligned with items; EXIF reading touches the disk, hence the IO
            // dispatcher.
            dates = withContext(Dispatchers.IO) { items.map { dateOf(it.path) } }
        }
    }

    // Every input that affects a name is a key, including dates, so previews refresh when the
    // dates finish loading.
    val previews = remember(
        items,
        mode.value,
        addText.value,
        placementAtStart.value,
        findText.value,
        replaceWith.value,
        template.value,
        dates,
    ) {
        buildList {
            // A local copy lets the null check on the delegated dates state smart-cast inside the
            // loop.
            val captured = dates
            items.forEachIndexed { i, file ->
                val (base, extension) = nameParts(file)
                add(
                    when (mode.value) {
                        // The text is added to the base name, never after the extension, e.g.
                        // "photo.jpg" with "_x" at the end gives "photo_x.jpg".
                        RenameMode.ADD ->
                            (if (placementAtStart.value) addText.value + base else base + addText.value) + extension
                        // An empty search string leaves the name unchanged. Otherwise every
                        // occurrence in the base is replaced and the extension is untouched, e.g.
                        // find "a", replace "o" turns "aba.txt" into "obo.txt".
                        RenameMode.REPLACE ->
                            if (findText.value.isNotEmpty()) {
                                base.replace(findText.value, replaceWith.value) + extension
                            } else base + extension
                        // The index passed is i + 1, so numbering starts at 1.
                        RenameMode.TEMPLATE -> {
                            // Until the dates are loaded the name stays as it is
                            val filled = captured?.let { dateList ->
                                fillTemplate(template.value, dateList[i], i + 1, items.size)
                            }
                            (filled ?: base) + extension
                        }
                    },
                )
            }
        }
    }
    // Pairs each entry with its final, collision-free name; this is recomputed only when the
    // previews change.
    val capped = remember(previews) { withFreeNames(items, previews) }
    // Counts entries whose name really changes; the rename button stays disabled when this is
    // zero.
    val renamed = capped.count { (entry, name) -> name != entry.name }
    // Checks every raw preview, not just the five shown, so one blank or invalid name anywhere
    // disables the button.
    val allValid = previews.all { it.isNotBlank() && it.isAValidFilename() }

    OptionsSheet(action, stringResource(R.string.rename), true) {
        Column(Modifier.verticalScrollWithBar()) {
            SettingsGroup(header = pluralStringResource(R.plurals.selected_items, items.size, items.size)) {
                modeOptionsRows(mode, placementAtStart, addText, replaceWith, findText, template)
            }
            SettingsGroup(header = stringResource(R.string.rename_preview)) {
                previewRows(capped)
            }
            // With 12 items, for example, five rows are shown and the text reports 7 more.
            if (capped.size > PREVIEW_COUNT) {
                Text(
                    pluralStringResource(R.plurals.rename_more, capped.size - PREVIEW_COUNT, capped.size - PREVIEW_COUNT),
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = action) {
                    Text(stringResource(android.R.string.cancel))
                }
                Button(
                    onClick = { applyRename(action, context, operations, capped, mode, template) },
                    enabled = allValid && renamed > 0,
                ) {
                    Text(stringResource(R.string.rename))
                }
            }
        }
    }
}

/**
 * The mode selector is always the first row, followed by that mode's fields. Each mode has its own
 * state, so switching modes keeps the text typed in the others.
 */
private fun SettingsGroupScope.modeOptionsRows(
    mode: MutableState<RenameMode>,
    placementAtStart: MutableState<Boolean>,
    addText: MutableState<String>,
    replaceWith: MutableState<String>,
    findText: MutableState<String>,
    template: MutableState<String>,
) {
    row { position -> modeSegmentedRow(mode, position) }
    when (mode.value) {
        RenameMode.ADD -> {
            row { position -> addTextRow(addText, position) }
            row { position -> placementSegmentedRow(placementAtStart, position) }
        }
        RenameMode.REPLACE -> {
            row { position -> findTextRow(findText, position) }
            row { position -> replaceWithRow(replaceWith, position) }
        }
        RenameMode.TEMPLATE -> {
            row { position -> templateRow(template, position) }
        }
    }
}

/**
 * Only the first PREVIEW_COUNT pairs get rows; the caller reports how many are left out.
 */
private fun SettingsGroupScope.previewRows(entries: List<Pair<FileEntry, String>>) {
    entries.take(PREVIEW_COUNT).forEach { (entry, name) ->
        row { position -> previewRow(name, entry, position) }
    }
}

/**
 * Offers every RenameMode entry in declaration order, labelled through its label resource.
 */
@Composable
private fun modeSegmentedRow(
    mode: MutableState<RenameMode>,
    position: RowPosition,
) = SegmentedRow(
    position,
    null,
    RenameMode.entries,
    mode.value,
    { stringResource(it.label) },
    { mode.value = it },
)

/**
 * true means the added text goes before the base name, false means after it.
 */
@Composable
private fun placementSegmentedRow(
    placementAtStart: MutableState<Boolean>,
    position: RowPosition,
) {
    SegmentedRow(
        position,
        null,
        listOf(true, false),
        placementAtStart.value,
        {
            stringResource(if (it) R.string.rename_at_start else R.string.rename_at_end)
        },
        { placementAtStart.value = it },
    )
}

@Composable
private fun addTextRow(
    addText: MutableState<String>,
    position: RowPosition,
) = TextFieldRow(
    position = position,
    value = addText.value,
    onValueChange = { addText.value = it },
    placeholder = stringResource(R.string.rename_text),
)

@Composable
private fun findTextRow(
    findText: MutableState<String>,
    position: RowPosition,
) = TextFieldRow(
    position = position,
    value = findText.value,
    onValueChange = { findText.value = it },
    placeholder = stringResource(R.string.rename_find),
)

@Composable
private fun replaceWithRow(
    replaceWith: MutableState<String>,
    position: RowPosition,
) = TextFieldRow(
    position = position,
    value = replaceWith.value,
    onValueChange = { replaceWith.value = it },
    placeholder = stringResource(R.string.rename_replace_with),
)

@Composable
private fun templateRow(
    template: MutableState<String>,
    position: RowPosition,
) = TextFieldRow(
    position = position,
    value = template.value,
    onValueChange = { template.value = it },
    placeholder = stringResource(R.string.rename_mode_template),
    supporting = stringResource(R.string.rename_template_help),
)

/**
 * The old name appears as the subtitle only when it differs from the new one; directories get a
 * folder icon.
 */
@Composable
private fun previewRow(
    name: String,
    entry: FileEntry,
    position: RowPosition,
) = ListRow(
    position = position,
    title = name,
    subtitle = if (entry.name == name) null else entry.name,
    icon = if (entry.isDirectory) Icons.Outlined.Folder else Icons.AutoMirrored.Outlined.ArrowForward,
)

/**
 * Closes the sheet first, then saves the template only when template mode was used. Pairs whose
 * name is unchanged are dropped before renameAll is called.
 */
private fun applyRename(
    action: () -> Unit,
    context: Context,
    operations: FileOperations,
    items: List<Pair<FileEntry, String>>,
    mode: MutableState<RenameMode>,
    template: MutableState<String>,
) {
    action()
    if (mode.value == RenameMode.TEMPLATE) context.config.lastRenamePatternUsed = template.value
    operations.renameAll(items.filter { (entry, name) -> name != entry.name })
}

/**
 * An empty stored value counts as nothing saved.
 */
private fun initialTemplateState(context: Context): MutableState<String> {
    val lastUsed = context.config.lastRenamePatternUsed
    return mutableStateOf(if (lastUsed.isEmpty()) DEFAULT_TEMPLATE else lastUsed)
}

// Capture date from EXIF, falling back to the file's modification time
private fun dateOf(path: String): Calendar {
    // The calendar uses the default time zone. Any exception from ExifInterface or the parser is
    // caught by runCatching and becomes null, which falls back to the modification time.
    val calendar = Calendar.getInstance()
    val parsed = runCatching {
        val exif = ExifInterface(path)
        // The original capture time is preferred over the general DateTime tag.
        val tag = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
            ?: exif.getAttribute(ExifInterface.TAG_DATETIME)
        tag?.let { SimpleDateFormat(EXIF_DATE, Locale.ENGLISH).parse(it) }
    }.getOrNull()
    calendar.timeInMillis = parsed?.time ?: File(path).lastModified()
    return calendar
}

/**
 * Placeholders are replaced one after another. Matching is case-sensitive, so %M (month) and %m
 * (minute) do not interfere, and the digits inserted cannot form another placeholder.
 */
private fun fillTemplate(template: String, calendar: Calendar, index: Int, count: Int): String {
    // The index width is the digit count of the total, e.g. 120 items give width 3, so item 7
    // becomes "007".
    val number = count.toString().length
    return template
        .replace("%Y", calendar[Calendar.YEAR].toString())
        .replace("%M", (calendar[Calendar.MONTH] + 1).twoDigits())
        .replace("%D", calendar[Calendar.DAY_OF_MONTH].twoDigits())
        .replace("%h", calendar[Calendar.HOUR_OF_DAY].twoDigits())
        .replace("%m", calendar[Calendar.MINUTE].twoDigits())
        .replace("%s", calendar[Calendar.SECOND].twoDigits())
        .replace("%i", "%0${number}d".format(index))
}

/**
 * Pads to at least two digits: 7 becomes "07", while 123 stays "123".
 */
private fun Int.twoDigits(): String = "%02d".format(this)

/**
 * Splits at the first dot, so "a.tar.gz" gives "a" and ".tar.gz". Directories, names without a dot
 * and names starting with a dot (such as ".nomedia") keep the whole name as the base with an empty
 * extension.
 */
private fun nameParts(entry: FileEntry): Pair<String, String> {
    val dot = entry.name.indexOf('.')
    return if (entry.isDirectory || dot <= 0) entry.name to "" else entry.name.substring(0, dot) to entry.name.substring(dot)
}

// Adds " (n)" before the extension while the name is taken on disk or by an earlier entry
private fun withFreeNames(items: List<FileEntry>, names: List<String>): List<Pair<FileEntry, String>> {
    // Holds the full paths already given to earlier entries in this batch, so two entries in one
    // folder cannot receive the same new name.
    val taken = hashSetOf<String>()
    return items.zip(names).map { (entry, name) ->
        var candidate = name
        var counter = 2
        val parent = File(entry.path).parentFile
        // Keeping an entry's own current name never counts as a clash; otherwise a name is
        // occupied if it exists on disk or was given to an earlier entry.
        fun occupied() = candidate != entry.name &&
            (File(parent, candidate).exists() || "${parent?.path}/$candidate" in taken)
        // The counter starts at 2, so "a.jpg" becomes "a (2).jpg", then "a (3).jpg", and so on.
        // The split is taken from the original name each time, so suffixes never stack.
        while (occupied()) {
            val dot = name.indexOf('.')
            val split = if (entry.isDirectory || dot <= 0) name.length else dot
            val base = name.substring(0, split)
            val extension = name.substring(split)
            candidate = "$base ($counter)$extension"
            counter++
        }
        // Records the chosen path so later entries in the same folder avoid it.
        taken.add("${parent?.path}/$candidate")
        entry to candidate
    }
}
