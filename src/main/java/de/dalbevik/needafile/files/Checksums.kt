/*
 * Shows file checksums as card lines, stepping through three views: a calculate action, a progress
 * line while the calculation runs, and the results with a compare action. An effect keyed on
 * `requested` runs calculateChecksums. That function reads the file once and feeds every chunk to
 * one digest per algorithm, reporting progress as the whole percentage rises. The compare action
 * pulls hex runs from the clipboard through checksumCandidates and matches them against the
 * calculated map. The Comparison result then becomes a status line above the results.
 */
package de.dalbevik.needafile.files

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.CardStatus
import de.dalbevik.design.components.Detail
import de.dalbevik.design.components.DetailTile
import de.dalbevik.design.components.StatusTile
import de.dalbevik.design.components.StatusTone
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.TileDefaults
import de.dalbevik.needafile.R
import de.dalbevik.needafile.errors.describeError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest
import unnamed.calculateIcon
import unnamed.clipboardIcon
import unnamed.matchIcon
import unnamed.mismatchIcon

/**
 * 256 KiB per read; every digest is updated from the same chunk, so the file is read only once.
 */
private const val BUFFER_SIZE = 256 * 1024

/**
 * Turns a fraction into a whole percent, both for the progress text and for throttling progress
 * callbacks.
 */
private const val PERCENT = 100

/**
 * Lines that calculate every supported checksum of the file at [path] on request, list them,
 * and compare them with a checksum copied to the clipboard.
 */
@Composable
@NonRestartableComposable
fun TileCardScope.checksumLines(path: String) {
    val context = LocalContext.current
    val resources = LocalResources.current
    // Stays true after a successful run; the results branch returns first, so the progress line no
    // longer shows.
    var requested by remember { mutableStateOf(false) }
    var progress by remember { mutableStateOf(0f) }
    // Null until the calculation finishes; once set, the results view replaces both other views.
    var checksums by remember { mutableStateOf<Map<ChecksumAlgorithm, String>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    var comparison by remember { mutableStateOf<Comparison?>(null) }
    // Starting the work when the action runs - or stopping it when the user leaves - is done by
    // keying an effect on `requested`.
    LaunchedEffect(requested) {
        // The effect also runs on first composition and after a failure resets the key; this
        // return does nothing in those cases.
        if (!requested) return@LaunchedEffect
        try {
            // The progress callback runs inside the IO context and writes Compose state directly.
            checksums = calculateChecksums(File(path)) { progress = it }
        } catch (cause: CancellationException) {
            // Rethrown so that leaving the screen cancels the work instead of showing it as a
            // failure.
            throw cause
        } catch (cause: Exception) {
            error = resources.getString(R.string.checksums_failed, describeError(context, cause))
            // Brings back the calculate action, whose summary then shows the error text.
            requested = false
        }
    }
    // Only a match highlights a line; the other outcomes leave every line plain.
    val matched = (comparison as? Comparison.Match)?.algorithm
    comparison?.let { result ->
        val status =
            when (result) {
                is Comparison.Match -> CardStatus(describe(resources, result), matchIcon(), StatusTone.POSITIVE)
                Comparison.NoMatch -> CardStatus(describe(resources, result), mismatchIcon(), StatusTone.ERROR)
                Comparison.NoChecksum -> CardStatus(describe(resources, result), clipboardIcon(), StatusTone.NEUTRAL)
            }
        // Appears only after the compare action has run, above the checksum lines.
        line { modifier, shape -> StatusTile(status, shape, modifier) }
    }
    checksums?.let { calculated ->
        for (algorithm in ChecksumAlgorithm.entries) {
            // Lines follow the enum order; getValue cannot fail because the map holds an entry for
            // every algorithm.
            line { modifier, shape ->
                DetailTile(
                    Detail(
                        label = stringResource(algorithm.label),
                        value = calculated.getValue(algorithm),
                        copyable = true,
                        highlighted = algorithm == matched,
                    ),
                    shape,
                    modifier,
                )
            }
        }
        // Each tap reads the clipboard again and replaces the previous comparison.
        line { modifier, shape ->
            ActionTile(
                stringResource(R.string.checksums_compare),
                { comparison = compareWithClipboard(context, calculated) },
                shape,
                modifier,
                clipboardIcon(),
                summary = stringResource(R.string.checksums_compare_summary),
                enabled = true,
            )
        }
        // Returning here keeps the progress line and the calculate action out of the results view.
        return
    }
    if (requested) {
        line { modifier, shape ->
            Column(
                modifier =
                    modifier
                        .clip(shape)
                        .background(TileDefaults.containerColor())
                        .padding(horizontal = 14.dp, vertical = 12.dp),
            ) {
                Text(
                    text = stringResource(R.string.checksums_progress, (progress * PERCENT).toInt()),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(8.dp))
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth().clip(CircleShape),
                )
            }
        }
        return
    }
    line { modifier, shape ->
        ActionTile(
            stringResource(R.string.checksums_calculate),
            {
                // Clearing the old error and progress first keeps the previous percentage or
                // failure from appearing for a moment.
                error = null
                progress = 0f
                // Changing the key relaunches the effect, which now calculates.
                requested = true
            },
            shape,
            modifier,
            calculateIcon(),
            summary = error ?: stringResource(R.string.checksums_calculate_summary),
            // The in-card row form: only it draws the trailing error icon.
            compact = true,
            enabled = true,
            trailing =
                if (error != null) {
                    { Icon(mismatchIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.error) }
                } else {
                    null
                },
        )
    }
}

/**
 * Runs longer than 128 hex digits cannot match, because no word boundary falls inside them.
 */
private val HEX_VALUE = Regex("\\b[0-9a-fA-F]{32,128}\\b")
/**
 * Hex lengths of 128-, 160-, 256- and 512-bit digests; a 48-digit run fits the regex but is
 * dropped here.
 */
private val CHECKSUM_LENGTHS = setOf(32, 40, 64, 128)

/**
 * The lowercase hex digests in [text], in the order they appear: hex runs between word
 * boundaries whose length is one a digest can have.
 *
 * @param text anything the clipboard held.
 */
internal fun checksumCandidates(text: String): List<String> =
    HEX_VALUE.findAll(text).map { it.value.lowercase() }.filter { it.length in CHECKSUM_LENGTHS }.toList()

/** Looks for any of [checksums] among the checksums in the clipboard's first item. */
private fun compareWithClipboard(
    context: Context,
    checksums: Map<ChecksumAlgorithm, String>,
): Comparison {
    // A null manager leads to an empty string and so to NoChecksum.
    val manager = context.getSystemService(ClipboardManager::class.java)
    // Only the first clip item is read; coerceToText turns non-text items into text.
    val clip = manager?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString().orEmpty()
    val candidates = checksumCandidates(clip)
    if (candidates.isEmpty()) return Comparison.NoChecksum
    // Both sides are lowercase, so the match ignores the case used in the clipboard; the first
    // algorithm in map order that matches wins.
    val match = checksums.entries.firstOrNull { it.value in candidates }?.key
    return if (match != null) Comparison.Match(match) else Comparison.NoMatch
}

/**
 * Every supported checksum of [file], calculated in one pass on the IO dispatcher.
 *
 * @param file the file to read.
 * @param onProgress called with the fraction of the file digested so far, whenever the whole
 * percentage changes.
 * @return each algorithm mapped to the file's lowercase hex digest.
 */
internal suspend fun calculateChecksums(
    file: File,
    onProgress: (Float) -> Unit,
): Map<ChecksumAlgorithm, String> =
    withContext(Dispatchers.IO) {
        // An unsupported algorithm name makes getInstance throw, and the caller reports that as a
        // failure.
        val digests = ChecksumAlgorithm.entries.associateWith { MessageDigest.getInstance(it.javaName) }
        // At least 1 to avoid dividing by zero; an empty file ends the loop at once with no
        // progress call and yields digests of no input.
        val size = file.length().coerceAtLeast(1L)
        var read = 0L
        file.inputStream().use { input ->
            val buffer = ByteArray(BUFFER_SIZE)
            // Starting below any real percent makes the first chunk always report.
            var reported = -1
            while (true) {
                // Checked before each chunk, so cancelling stops a long read within one buffer.
                currentCoroutineContext().ensureActive()
                val count = input.read(buffer)
                if (count < 0) break
                for (digest in digests.values) {
                    digest.update(buffer, 0, count)
                }
                read += count
                // With a size of 1,000,000, a first read of 262,144 bytes gives 26, and the
                // callback receives 0.262144.
                val percent = (read * PERCENT / size).toInt()
                if (percent != reported) {
                    onProgress(read.toFloat() / size)
                    reported = percent
                }
            }
        }
        // Each byte becomes two lowercase hex digits, the same form checksumCandidates produces.
        digests.mapValues { (_, digest) -> digest.digest().joinToString(separator = "") { "%02x".format(it) } }
    }

/** The status text for [comparison]. */
private fun describe(
    resources: Resources,
    comparison: Comparison,
): String =
    when (comparison) {
        is Comparison.Match -> resources.getString(R.string.checksums_match, resources.getString(comparison.algorithm.label))
        Comparison.NoMatch -> resources.getString(R.string.checksums_no_match)
        // Also used when the clipboard holds text with no hex run of a digest length.
        Comparison.NoChecksum -> resources.getString(R.string.checksums_clipboard_empty)
    }
