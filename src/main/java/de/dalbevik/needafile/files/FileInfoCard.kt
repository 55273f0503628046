/*
 * Builds the info card for one or several selected entries. The header always shows a name or a
 * selection count plus a subtitle, while the detail tiles are composed only in the DETAILS fold.
 * Three produceState blocks do the slow work on the IO dispatcher: a recursive size and count walk
 * over all rows, media metadata for a single file, and archive inspection for a single archive
 * file. Their results, together with the general detail lines, are fed into one TileCardScope,
 * which CardTileGroupsLayout renders inside FloatingItemCard.
 */
package de.dalbevik.needafile.files

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.components.CardStatus
import de.dalbevik.design.components.CardTileGroupsLayout
import de.dalbevik.design.components.Detail
import de.dalbevik.design.components.FloatingItemCard
import de.dalbevik.design.components.StatusTile
import de.dalbevik.design.components.StatusTone
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.detailLines
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.ArchiveDetails
import de.dalbevik.needafile.archive.ArchiveInspector
import de.dalbevik.needafile.archive.archiveDetailLines
import de.dalbevik.needafile.archive.archiveDetails
import de.dalbevik.needafile.archive.isArchiveFile
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.formatDate
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.mimeType
import de.dalbevik.needafile.core.parentPath
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.readableVaultPath
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.mismatchIcon

/** Infokarte für einen oder mehrere Einträge; die Detailkacheln erscheinen nur bei [InfoFold.DETAILS]. */
@Composable
internal fun FileInfoCard(
    rows: List<FileEntry>,
    actions: CardMenu,
    fold: InfoFold,
    onAction: () -> Unit,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val showHidden = context.config.showHidden
    // Non-null only when exactly one row is selected; an empty or multiple selection takes the
    // multi-selection branches below.
    val entry = rows.singleOrNull()

    // Keyed on rows, so a changed selection cancels the running walk and starts a new one; until
    // the first result arrives the value is null.
    val measured by produceState<Measurement?>(null, rows) {
        value = measure(rows.map { it.path }, showHidden)
    }
    // Medien-Details nur für eine einzelne Datei, off-main ermittelt.
    val media by produceState(emptyList<Detail>(), entry) {
        value = if (entry == null || entry.isDirectory) {
            emptyList()
        } else {
            withContext(Dispatchers.IO) { mediaDetails(context, entry.path) }
        }
    }
    // Archiv-Details nur für Archivdateien; nicht lesbare Archive bleiben mit Ursache sichtbar.
    val archive by produceState<Result<ArchiveDetails>?>(null, entry) {
        // takeIf yields null for directories and non-archive files, so archive stays null and no
        // archive tiles are added.
        value = entry?.takeIf { !it.isDirectory && it.path.isArchiveFile() }?.let { single ->
            withContext(Dispatchers.IO) {
                // runCatching turns an inspection or formatting failure into a failed Result,
                // which the details section shows as an error tile instead of dropping it.
                runCatching { archiveDetails(context, ArchiveInspector.inspect(single.path)) }
            }
        }
    }

    val measuring = stringResource(R.string.loading)
    val sizeText = measured?.let { formatSize(it.size) } ?: measuring
    val contentText = measured?.let {
        stringResource(
            R.string.files_and_folders,
            pluralStringResource(R.plurals.count_files, it.files, it.files),
            pluralStringResource(R.plurals.count_folders, it.folders, it.folders),
        )
    } ?: measuring

    // Änderungsdatum der Datei selbst, sonst der Wert aus dem Listing.
    val modified = remember(entry) {
        // lastModified returns 0 for a file that cannot be read, so takeIf falls back to the
        // listing value; with no single entry the result is 0 and no date line is added.
        entry?.let { File(it.path).lastModified().takeIf { m -> m > 0 } ?: it.modified } ?: 0L
    }

    // Solange die Messung läuft, zeigen Größe und Inhalt den Ladehinweis.
    val details = buildList {
        if (entry != null) {
            if (entry.isDirectory) {
                add(Detail(stringResource(R.string.size), sizeText))
                add(Detail(stringResource(R.string.archive_info_content), contentText))
            } else {
                // A path without a known MIME type shows a dash instead of an empty value.
                val typeValue = entry.path.mimeType.ifEmpty { "–" }
                add(Detail(stringResource(R.string.file_type), typeValue))
                add(Detail(stringResource(R.string.size), sizeText))
            }
            if (modified > 0) add(Detail(stringResource(R.string.last_modified), modified.formatDate(context)))
            add(Detail(stringResource(R.string.path), entry.path.readableVaultPath()))
        } else {
            // Mehrfachauswahl: Pfad nur bei gemeinsamem Elternordner.
            add(Detail(stringResource(R.string.size), sizeText))
            add(Detail(stringResource(R.string.archive_info_content), contentText))
            // For example, /a/x and /a/y share the parent /a, so a path line is shown; /a/x and
            // /b/y give two parents, singleOrNull returns null, and no path line appears.
            rows.map { it.path.parentPath }.distinct().singleOrNull()
                ?.let { add(Detail(stringResource(R.string.path), it.readableVaultPath())) }
        }
    }
    // Kartenkopf: Dateiname bzw. Anzahl der ausgewählten Einträge.
    val cardTitle = entry?.name
        ?: pluralStringResource(R.plurals.selected_items, rows.size, rows.size)
    // Single entry: describeItem. Multi-selection after the walk: size and content combined.
    // Before the walk finishes: selectionSummary of the rows.
    val cardSubtitle = entry?.let { describeItem(context, it) }
        ?: measured?.let { stringResource(R.string.size_and_date, sizeText, contentText) }
        ?: selectionSummary(rows)
    // The lambda exists only in the DETAILS fold; in every other fold null is passed, and the card
    // gets no tile content.
    val detailsContent: (@Composable () -> Unit)? = if (fold == InfoFold.DETAILS) {
        {
            val contentColor = MaterialTheme.colorScheme.onSurface
            val cardColor = LocalDesignColors.current.card
            val scope = TileCardScope()
            scope.label(stringResource(R.string.card_general))
            scope.detailLines(details)
            if (media.isNotEmpty()) {
                scope.label(stringResource(R.string.card_media))
                scope.detailLines(media)
            }
            archive?.getOrNull()?.let { scope.archiveDetailLines(it) }
            // A failed archive read gets its own label and an ERROR-toned status tile carrying the
            // described cause.
            archive?.exceptionOrNull()?.let { error ->
                scope.label(stringResource(R.string.card_archive))
                val status = CardStatus(describeError(context, error), mismatchIcon(), StatusTone.ERROR)
                scope.line { tileModifier, tile -> StatusTile(status, tile, tileModifier) }
            }
            // Checksums are listed only for a single regular file, never for folders or
            // multi-selections.
            if (entry != null && !entry.isDirectory) {
                scope.label(stringResource(R.string.checksums))
                scope.checksumLines(entry.path)
            }
            CardTileGroupsLayout(contentColor, cardColor, Modifier, scope)
        }
    } else {
        null
    }
    FloatingItemCard(
        cardTitle,
        cardSubtitle,
        actions,
        fold == InfoFold.MORE,
        onAction,
        highlighted,
        modifier,
        detailsContent,
    )
}

/** Misst Größe und Inhalt der Pfade off-main; verborgene Dateien folgen der Einstellung. */
private suspend fun measure(paths: List<String>, showHidden: Boolean): Measurement = withContext(Dispatchers.IO) {
    // Totals accumulate across all paths. For example, a folder holding file a (10 bytes) and
    // subfolder s with file b (5 bytes) gives size 15, files 2, folders 1.
    var size = 0L
    var files = 0
    var folders = 0
    for (p in paths) {
        // The walk includes the start path itself. onEnter always admits the start directory, even
        // a hidden one, but keeps hidden subdirectories out unless showHidden is set. ensureActive
        // stops the walk once the producing coroutine is cancelled.
        File(p).walkTopDown()
            .onEnter { dir -> showHidden || dir.path == p || !dir.isHidden }
            .forEach { f ->
                ensureActive()
                // The selected directory itself is not counted as a folder; a selected plain file
                // passes through and counts as one file.
                if (f.path == p && f.isDirectory) return@forEach
                // Hidden files below the start path are skipped when hidden entries are off; a
                // hidden start path is still counted.
                if (!showHidden && f.isHidden && f.path != p) return@forEach
                // Only file lengths add to size; directories contribute to the folder count alone.
                if (f.isDirectory) folders++ else { files++; size += f.length() }
            }
    }
    Measurement(size, files, folders)
}

/** Format-spezifische Metadaten je Medienart: Bilder → Auflösung, Audio/Video → Auflösung,
 *  Dauer, Interpret, Album. Nicht lesbare Medien liefern die bis dahin gesammelten Werte. */
private fun mediaDetails(context: Context, path: String): List<Detail> {
    val mime = path.mimeType
    // substringBefore falls back to the whole string when there is no slash. "image/png" gives
    // "image"; an empty MIME type matches no branch and yields an empty list.
    val kind = mime.substringBefore('/', mime)
    val out = mutableListOf<Detail>()

    // Null or blank values are dropped, so missing tags simply leave no line.
    fun add(label: Int, value: String?) {
        if (!value.isNullOrBlank()) out.add(Detail(context.getString(label), value))
    }

    when (kind) {
        "image" -> {
            // inJustDecodeBounds reads only the dimensions without allocating a bitmap; the
            // positive-size check drops files whose bounds could not be read.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                add(R.string.resolution, context.getString(R.string.resolution_value, bounds.outWidth, bounds.outHeight))
            }
        }
        "audio", "video" -> {
            // Any failure in setDataSource or extraction ends the block, but the lines added
            // before it stay in the list.
            runCatching {
                MediaMetadataRetriever().use { retriever ->
                    retriever.setDataSource(path)
                    val w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
                    val h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
                    // Audio-only files report no video width or height, so they get no resolution
                    // line.
                    if (w != null && h != null) {
                        add(R.string.resolution, context.getString(R.string.resolution_value, w, h))
                    }
                    // Duration is in milliseconds and is converted to whole seconds, for example
                    // 125000 ms gives 125 s, formatted as 02:05.
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.let { ms ->
                        add(R.string.duration, android.text.format.DateUtils.formatElapsedTime(ms / 1000))
                    }
                    add(R.string.artist, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST))
                    add(R.string.album, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM))
                }
            }
        }
    }
    // Lines keep insertion order: resolution, duration, artist, album.
    return out
}
