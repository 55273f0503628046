/*
 * Draws a non-interactive copy of the Files screen for onboarding, built from the shared scaffold,
 * navigation pill and file row components, with every click handler left as an empty lambda. The
 * file list comes from a background read of internal storage, keyed on whether file access is
 * allowed; until that read returns entries, placeholder rows fill the space. Sample notifications
 * can sit above the rows, and a badge can be centred over the whole content area.
 */
package de.dalbevik.needafile.onboarding

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.AppScaffold
import de.dalbevik.design.components.NavigationPill
import de.dalbevik.design.components.PillAction
import de.dalbevik.design.components.PillItem
import de.dalbevik.design.components.PillMenu
import de.dalbevik.design.components.designCard
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.getInternalStorage
import de.dalbevik.needafile.files.FileRow
import de.dalbevik.needafile.files.rememberStorageSpace
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.aj1
import unnamed.cc
import unnamed.cq1
import unnamed.ho1
import unnamed.hp1
import unnamed.ig2
import unnamed.ip1
import unnamed.uu2
import unnamed.xr1

/**
 * Number of placeholder rows drawn whenever the entry list is empty.
 */
private const val PLACEHOLDER_ROWS = 7
private const val PREVIEW_ENTRIES = 8
/**
 * 5 × 60,000 ms = 300,000 ms, i.e. five minutes ahead of now, used for the lock time shown in the
 * sample vault notification.
 */
private const val SAMPLE_LOCK_DELAY_MS = 5 * 60_000L
/**
 * Fills a quarter of the sample transfer's progress bar.
 */
private const val SAMPLE_PROGRESS = 0.25f
private const val SAMPLE_COUNTDOWN = "4:59"

/**
 * Preview of the Files tab shown during onboarding: internal storage, the pill bar and,
 * optionally, sample notifications and a "no access" badge. The file rows follow
 * [filesAllowed], so granting file access fills the preview with real entries.
 */
@Composable
fun OnboardingPreview(
    filesAllowed: Boolean,
    showAccessBadge: Boolean,
    showNotifications: Boolean,
) {
    // The same internal-storage path feeds both the free-space subtitle and the file listing, so
    // the two always describe one location.
    val internal = getInternalStorage(LocalContext.current)
    val storage = rememberStorageSpace(internal)
    // Only filesAllowed is a key, so the listing reloads only when access changes. It starts as an
    // empty list, so placeholders show until the read finishes, and turning access off resets it
    // to empty.
    val entries by produceState(emptyList<FileEntry>(), filesAllowed) {
        value = if (filesAllowed) {
            // The directory listing and per-folder child counts touch the disk, so they run on the
            // IO dispatcher rather than the composition thread.
            withContext(Dispatchers.IO) { firstEntries(internal) }
        } else {
            emptyList()
        }
    }
    // The selected index passed below is 0, so the first item here is the one shown as active.
    val items = listOf(
        PillItem(ip1.q(), stringResource(R.string.files_tab)),
        PillItem(uu2.w(), stringResource(R.string.servers)),
        PillItem(ho1.s(), stringResource(R.string.vaults)),
    )
    AppScaffold(
        title = stringResource(R.string.internal),
        subtitle = storage?.let {
            // When storage is null, let yields null, so the scaffold gets no subtitle instead of a
            // size string.
            stringResource(R.string.storage_free_of, formatSize(it.free), formatSize(it.total))
        },
        actions = {},
        overlay = { state ->
            NavigationPill(
                items,
                0,
                {},
                Modifier.align(aj1.l),
                state,
                PillAction(ig2.t(), stringResource(R.string.create_new_title), onClick = {}),
                menu = PillMenu(xr1.s(), stringResource(R.string.menu), emptyList()),
            )
        },
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Notifications are emitted first, so they sit above the file rows in the column.
            if (showNotifications) SampleNotifications()
            // The empty branch covers three cases: access denied, the load still running, and a
            // directory that lists nothing or cannot be listed.
            if (entries.isNotEmpty()) {
                for (entry in entries) {
                    // All callbacks are empty, so each row is display-only.
                    FileRow(entry, false, {}, {}, {}, showDetails = true)
                }
            } else {
                repeat(PLACEHOLDER_ROWS) { PlaceholderRow() }
            }
        }
        // The badge box is emitted after the column and fills the whole content area, so the badge
        // is centred over the rows rather than placed after them.
        if (showAccessBadge) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                NoAccessBadge()
            }
        }
    }
}

@Composable
private fun NoAccessBadge() {
    val colors = MaterialTheme.colorScheme
    // Clipping comes before background so the fill follows the 16 dp corners. The padding after it
    // is inner spacing around the icon and text.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(colors.surfaceContainerHighest)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description because the text next to it carries the meaning.
        Icon(cq1.M(), contentDescription = null, tint = colors.primary)
        Text(
            text = stringResource(R.string.onboarding_no_access),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(start = 10.dp),
        )
    }
}

/** Neutral stand-ins while there are no file entries to show. */
@Composable
private fun PlaceholderRow() {
    val base = LocalDesignShapes.current
    val surface = MaterialTheme.colorScheme.surfaceContainerHighest
    // The outer padding uses the theme's row gap to space cards apart. The inner padding sets the
    // card's own height around the grey shapes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = base.rowGap)
            .designCard(RoundedCornerShape(base.group))
            .padding(horizontal = 16.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(28.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(surface),
        )
        // weight(1f) takes all width left between the square and the trailing bar, and the text
        // bar inside fills 55% of that width.
        Box(
            Modifier
                .padding(start = 16.dp)
                .weight(1f),
        ) {
            Box(
                Modifier
                    .fillMaxWidth(0.55f)
                    .height(10.dp)
                    .clip(CircleShape)
                    .background(surface),
            )
        }
        Box(
            Modifier
                .width(56.dp)
                .height(8.dp)
                .clip(CircleShape)
                .background(surface),
        )
    }
}

/** Sample notifications for a transfer and a vault lock countdown. */
@Composable
private fun SampleNotifications() {
    val context = LocalContext.current
    // remember has no keys, so the lock time is formatted once when this enters composition and
    // stays fixed through recompositions. DateFormat.getTimeFormat follows the device's 12- or
    // 24-hour setting.
    val unlockTime = remember {
        DateFormat.getTimeFormat(context)
            .format(Date(System.currentTimeMillis() + SAMPLE_LOCK_DELAY_MS))
    }
    Column(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The transfer title is formatted with the numbers 3 and 12, and SAMPLE_PROGRESS draws its
        // bar at 25%.
        SampleNotification(
            icon = cc.x(),
            title = stringResource(R.string.transfer_progress, 3, 12),
            progress = SAMPLE_PROGRESS,
        )
        SampleNotification(
            icon = hp1.r(),
            title = stringResource(
                R.string.vault_notification_countdown_one,
                stringResource(R.string.onboarding_sample_vault),
                SAMPLE_COUNTDOWN,
            ),
            subtitle = stringResource(R.string.vault_notification_lock_time, unlockTime),
            trailing = stringResource(R.string.vault_lock_short),
        )
    }
}

@Composable
private fun SampleNotification(
    icon: ImageVector,
    title: String,
    progress: Float? = null,
    subtitle: String? = null,
    trailing: String? = null,
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(colors.surfaceContainerHighest)
            .padding(14.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(colors.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                icon,
                contentDescription = null,
                tint = colors.onPrimaryContainer,
                modifier = Modifier.size(18.dp),
            )
        }
        Column(
            Modifier
                .padding(start = 12.dp)
                .weight(1f),
        ) {
            // Every sample card starts with the same brand label, as the app's own notifications
            // would.
            Text(
                text = stringResource(R.string.brand_name),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(title, style = MaterialTheme.typography.titleSmall)
            subtitle?.let {
                Text(it, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            progress?.let {
                // The lambda form of progress reads the value on draw; with SAMPLE_PROGRESS the
                // bar is filled 0.25 of its width.
                LinearProgressIndicator(
                    progress = { it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                )
            }
            trailing?.let {
                Text(
                    it,
                    color = colors.primary,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
    }
}

/**
 * The first [PREVIEW_ENTRIES] non-hidden entries of [path]: folders first, then by name
 * ignoring case. Folders carry the number of their children that do not start with a dot.
 */
private fun firstEntries(path: String): List<FileEntry> =
    File(path)
        .listFiles()
        .orEmpty()
        .filterNot { it.isHidden }
        .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
        .take(PREVIEW_ENTRIES)
        .map { file ->
            FileEntry(
                path = file.absolutePath,
                name = file.name,
                isDirectory = file.isDirectory,
                children = if (file.isDirectory) {
                    // When list() returns null, such as for an unreadable folder, the count falls
                    // back to 0. Example: a folder holding ".nomedia" and "a.jpg" gets children =
                    // 1. Top-level entries are filtered with isHidden instead, then sorted folders
                    // first by the false-before-true order of !isDirectory, then by lowercase
                    // name, and cut to PREVIEW_ENTRIES.
                    file.list()?.count { !it.startsWith('.') } ?: 0
                } else {
                    // Plain files always report zero children, just as folders below report size
                    // 0, so each field is meaningful for one kind only.
                    0
                },
                size = if (file.isDirectory) 0 else file.length(),
                modified = file.lastModified(),
            )
        }
