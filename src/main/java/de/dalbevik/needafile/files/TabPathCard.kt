/*
 * Shows one tab's location as a breadcrumb card that floats over a dimmed screen. TabPathOverlay
 * keeps the last TabPathRequest and draws a scrim. It redraws the tab's chip at the rectangle
 * carried in the request and places TabPathCard just below that chip. The card lists
 * model.breadcrumbs for the tab's path, and tapping a crumb opens that location in the tab. An
 * action row copies the path, locks an unlocked vault, or closes the tab. Every crumb tap, action,
 * scrim tap and Back press calls dismissRequest, so the caller must clear the request for the
 * overlay to fade out.
 */
package de.dalbevik.needafile.files

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.CardAction
import de.dalbevik.design.components.CardActionRow
import de.dalbevik.design.components.TabChip
import de.dalbevik.design.components.TileDefaults
import de.dalbevik.design.components.designCard
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.copyToClipboard
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.isVaultPath
import de.dalbevik.needafile.vault.vaultLocation
import kotlin.math.roundToInt

/**
 * Indent added per breadcrumb depth, for example 28dp at depth 2.
 */
private val INDENT = 14.dp

/**
 * Caps the indent: depth 5 and any deeper crumb all get 5 × 14dp = 70dp.
 */
private const val MAX_INDENT_LEVELS = 5

private val CARD_RADIUS = 24.dp

private val CARD_GAP = 8.dp

/**
 * Floor for the card's height cap, used even if it pushes the card past the navigation bar.
 */
private val MIN_CARD_HEIGHT = 160.dp

private const val SCRIM_ALPHA = 0.55f

/** One breadcrumb row; the current (deepest) crumb is filled with the primary colour. */
@Composable
private fun CrumbRow(
    label: String,
    icon: ImageVector,
    isCurrent: Boolean,
    indent: Dp,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The one content colour serves the label, the "current" text and, on the current row, the
    // icon tint.
    val content = if (isCurrent) colors.onPrimary else colors.onSurface
    val shapes = LocalDesignShapes.current
    val background = if (isCurrent) colors.primary else TileDefaults.containerColor()
    // The start padding comes before clip and background, so the indent stays outside the rounded
    // fill. clickable comes after clip, so the ripple stays inside the shape.
    Row(
        modifier = Modifier
            .padding(start = indent)
            .fillMaxWidth()
            .clip(RoundedCornerShape(shapes.inner))
            .background(background)
            .clickable(onClick = onClick)
            .heightIn(min = 48.dp)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description because the label text beside it carries the meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = if (isCurrent) content else colors.primary,
            modifier = Modifier.size(22.dp),
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = content,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.width(8.dp))
        // The current row shows a text marker instead of the chevron, since tapping it does not
        // navigate deeper.
        if (isCurrent) {
            Text(
                text = stringResource(R.string.tab_path_current),
                color = content,
                style = MaterialTheme.typography.labelMedium,
            )
        } else {
            Icon(Icons.Default.ChevronRight, null, tint = colors.onSurfaceVariant)
        }
    }
}

/**
 * The card body: a heading, the tab's locations as an indented breadcrumb list (each row opens its
 * location in [tabIndex]), a hint row and a [CardActionRow] at the card's bottom.
 */
@Composable
private fun TabPathCard(
    model: FileBrowserModel,
    tabIndex: Int,
    track: String,
    dismissRequest: () -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    // Each crumb is a pair: first is the row label and second is the path that openInTab receives.
    val crumbs = model.breadcrumbs(track)
    // Show Lock only when the tab is inside a vault that is currently unlocked.
    val vaultLocation = track.takeIf { it.isVaultPath }?.vaultLocation
        ?.takeIf { sessionId -> VaultSessions.isUnlocked(sessionId) }
    // There is no bottom padding because the CardActionRow closes off the card's bottom edge.
    Column(
        modifier = modifier
            .designCard(RoundedCornerShape(CARD_RADIUS))
            .padding(start = 12.dp, top = 12.dp, end = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.tab_path_title),
            color = colors.primary,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier
                .padding(start = 6.dp, bottom = 8.dp)
                .semantics { heading() },
        )
        // weight with fill = false lets the list shrink to its rows. It only takes the leftover
        // space, and then scrolls, when the card's height cap is reached.
        Column(
            modifier = Modifier.weight(1f, fill = false).verticalScrollWithBar(),
            verticalArrangement = Arrangement.spacedBy(LocalDesignShapes.current.rowGap),
        ) {
            crumbs.forEachIndexed { depth, crumb ->
                val isCurrent = depth == crumbs.lastIndex
                // A crumb whose path, trailing slashes removed, is no longer than its location
                // root is that root itself. For example, crumb "/a" and root "/a/" both have
                // length 2, so the row gets the location kind's icon. Deeper crumbs get Folder.
                val icon = if (crumb.second.trimEnd('/').length <= model.locationRoot(crumb.second).trimEnd('/').length) {
                    locationIcon(model.locationKind(crumb.second))
                } else {
                    Icons.Default.Folder
                }
                // Depth 0 has no indent, so the root crumb lines up with the heading.
                CrumbRow(
                    label = crumb.first,
                    icon = icon,
                    isCurrent = isCurrent,
                    indent = INDENT * minOf(depth, MAX_INDENT_LEVELS),
                    onClick = {
                        // Skip re-opening the current crumb of the active tab unless Places is showing.
                        if (!isCurrent || tabIndex != model.activeTab || model.showsPlaces) {
                            // dismissRequest runs after this check in every case, so tapping the
                            // current crumb of the active tab just closes the card.
                            model.openInTab(tabIndex, crumb.second)
                        }
                        dismissRequest()
                    },
                )
            }
        }
        // Hint row with a touch icon, placed between the scrolling list and the actions.
        Row(
            modifier = Modifier.padding(start = 6.dp, top = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.TouchApp,
                contentDescription = null,
                tint = colors.onSurfaceVariant,
                modifier = Modifier.size(16.dp),
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.tab_path_hint),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // listOfNotNull drops the actions that do not apply. Copy always appears, Lock needs an
        // unlocked vault, and Close needs at least two tabs, so the last tab cannot be closed from
        // here.
        CardActionRow(
            actions = listOfNotNull(
                CardAction(
                    icon = Icons.Default.ContentCopy,
                    label = stringResource(R.string.copy_path),
                ) {
                    // Paths that report isVirtualPath are copied in their model.displayPath form;
                    // all other paths are copied unchanged.
                    context.copyToClipboard(if (track.isVirtualPath) model.displayPath(track) else track)
                    dismissRequest()
                },
                vaultLocation?.let { vaultId ->
                    CardAction(
                        icon = Icons.Default.Lock,
                        label = stringResource(R.string.vault_lock),
                    ) {
                        // Locks the vault, confirms with a toast, then closes the card.
                        model.lockVault(vaultId)
                        toast(context, R.string.vault_locked_toast)
                        dismissRequest()
                    }
                },
                if (model.tabs.size > 1) {
                    CardAction(
                        icon = Icons.Default.Delete,
                        label = stringResource(R.string.close_tab),
                        destructive = true,
                    ) {
                        model.closeTab(tabIndex)
                        dismissRequest()
                    }
                } else {
                    null
                },
            ),
            contentColor = colors.onSurface,
        )
    }
}

/**
 * Shows the path card over a scrim while [request] is set, fading in and out. The last
 * [TabPathRequest] is kept so the contents stay on screen during the fade-out; Back dismisses.
 */
@Composable
fun TabPathOverlay(
    model: FileBrowserModel,
    request: TabPathRequest?,
    dismissRequest: () -> Unit,
) {
    // Holds the last non-null request, starting from whatever request is at first composition.
    var latched by remember { mutableStateOf(request) }
    // Updated during composition. When request turns null, latched keeps the old value, so the
    // exit fade still has content to draw.
    if (request != null) latched = request
    // Back is only intercepted while a request is set, so during the fade-out it passes to other
    // handlers.
    BackHandler(enabled = request != null, onBack = dismissRequest)
    AnimatedVisibility(
        visible = request != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Draws nothing if no request was ever latched.
        val visible = latched ?: return@AnimatedVisibility
        // Draws nothing if the latched index no longer names a tab.
        val track = model.tabs.getOrNull(visible.index) ?: return@AnimatedVisibility
        val density = LocalDensity.current
        // BoxWithConstraints supplies maxHeight, which caps the card's height below.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Full-screen scrim; a tap anywhere on it dismisses the overlay.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = SCRIM_ALPHA))
                    .pointerInput(Unit) { detectTapGestures { dismissRequest() } },
            )
            // Assumes breadcrumbs returns at least one entry, because first() throws on an empty
            // list. The chip label is the root crumb's label.
            val root = model.breadcrumbs(track).first().first
            // Uses the same rule as the crumb tap check: the tab counts as current only while it
            // is active and Places is not showing.
            val isCurrent = !model.showsPlaces && visible.index == model.activeTab
            // The tab's chip, placed again at its on-screen position above the scrim.
            TabChip(
                label = root,
                selected = isCurrent,
                onClick = dismissRequest,
                modifier = Modifier.offset {
                    // The chip rectangle is in pixels relative to this box, so its left and top
                    // are rounded straight into an IntOffset.
                    IntOffset(
                        x = visible.chip.left.roundToInt(),
                        y = visible.chip.top.roundToInt(),
                    )
                },
                leadingIcon = locationIcon(model.locationKind(track)),
            )
            // The card sits a gap below the chip; its height keeps a gap above the navigation bar
            // but never drops below MIN_CARD_HEIGHT.
            val cardTop = with(density) { visible.chip.bottom.toDp() } + CARD_GAP
            // Converts the bottom navigation bar inset from pixels to dp, so it can be subtracted
            // from maxHeight.
            val navigationBarHeight = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
            // Height cap example: maxHeight 800dp, cardTop 120dp and a 48dp bar give 800 − 120 −
            // (48 + 8) = 624dp. A result under 160dp is raised to MIN_CARD_HEIGHT.
            TabPathCard(
                model = model,
                tabIndex = visible.index,
                track = track,
                dismissRequest = dismissRequest,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .offset(y = cardTop)
                    .fillMaxWidth()
                    .heightIn(max = maxOf(maxHeight - cardTop - (navigationBarHeight + CARD_GAP), MIN_CARD_HEIGHT)),
            )
        }
    }
}
