/*
 * Provides card-style Compose components: a card surface modifier, a bottom action bar with equal
 * slots and icon buttons, a progress bar that stays visible for a minimum time, status bands,
 * section cards, labelled rows, pill buttons, tag chips and the colors for each status tone. Every
 * public composable except LoadingBar first checks isMyzelDesign() and, when it is true, hands its
 * arguments to the same-named myzel version and returns, so the code after each check is the
 * fallback design. The fallback reads LocalDesignColors, LocalDesignEffects, LocalDesignShapes and
 * MaterialTheme. SectionCard combines designCard, StatusBand (which embeds LoadingBar) and
 * colors(), and provides LocalCardRowPadding so its rows know whether to pad themselves.
 */
package de.dalbevik.design.components

import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.dalbevik.design.myzel.ActionBar as MyzelActionBar
import de.dalbevik.design.myzel.ActionBarButton as MyzelActionBarButton
import de.dalbevik.design.myzel.ActionBarSlot as MyzelActionBarSlot
import de.dalbevik.design.myzel.LabeledRow as MyzelLabeledRow
import de.dalbevik.design.myzel.PillButton as MyzelPillButton
import de.dalbevik.design.myzel.SectionCard as MyzelSectionCard
import de.dalbevik.design.myzel.StatusBand as MyzelStatusBand
import de.dalbevik.design.myzel.TagPill as MyzelTagPill
import de.dalbevik.design.myzel.colors as myzelColors
import de.dalbevik.design.myzel.designCard as myzelDesignCard
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignEffects
import de.dalbevik.design.theme.LocalDesignShapes
import de.dalbevik.design.theme.isMyzelDesign
import de.dalbevik.design.theme.mixedWith
import kotlinx.coroutines.delay

/**
 * Shared insets for the fallback cards: top and bottom frame the SectionCard body, and the
 * horizontal value is used for the title row, the content column, the status band row and the
 * watermark inset.
 */
private val CardPaddingBottom = 12.dp
private val CardPaddingHorizontal = 20.dp
private val CardPaddingTop = 10.dp
/**
 * Alpha values applied to onSurface for a disabled SIGNAL pill, the first to its fill and the
 * second to its text.
 */
private const val DISABLED_CONTAINER_ALPHA = 0.12156863f
private const val DISABLED_CONTENT_ALPHA = 0.38039216f
/**
 * Fixed height of every fallback PillButton, whatever its text.
 */
private val PillButtonHeight = 52.dp
val SectionCardPadding = 20.dp

/** Horizontal padding the rows of a divided section card give themselves (0 while the card pads its column). */
val LocalCardRowPadding = staticCompositionLocalOf { 0.dp }
/**
 * Share of primary passed to mixedWith when building the default TagPill background.
 */
private const val TAG_ACCENT = 0.12f
/**
 * Alpha applied to the status foreground color to tint the SectionCard watermark icon.
 */
private const val WATERMARK_ALPHA = 0.10980392f
private val WatermarkSize = 52.dp

// Shadows drawn under cards when the design enables them.
private val DarkCardShadow = Shadow(
    color = Color.Black.copy(alpha = 0.7058824f),
    offset = Offset(0f, 4f),
    blurRadius = 16f,
)
/**
 * The light variant is fainter and closer to the card than the dark one; designCard picks between
 * them from colors.isDark.
 */
private val LightCardShadow = Shadow(
    color = Color.Black.copy(alpha = 0.15686275f),
    offset = Offset(0f, 2f),
    blurRadius = 12f,
)

/** The bar sits at the bottom edge, so its shadow falls upward. */
private val DarkBarShadow = Shadow(
    color = Color.Black.copy(alpha = 0.50980395f),
    offset = Offset(0f, -3f),
    blurRadius = 18f,
)
/**
 * Light counterpart of the bar shadow, also offset upward, chosen when colors.isDark is false.
 */
private val LightBarShadow = Shadow(
    color = Color.Black.copy(alpha = 0.15686275f),
    offset = Offset(0f, -2f),
    blurRadius = 12f,
)

/** The universal card surface: one optional shadow, then shape, fill, border. */
@Composable
fun Modifier.designCard(
    shape: Shape = RoundedCornerShape(LocalDesignShapes.current.group),
    shadowed: Boolean = true,
): Modifier {
    // In the myzel design the whole surface comes from myzelDesignCard, so none of the fallback
    // chain below is applied.
    if (isMyzelDesign()) {
        return myzelDesignCard(shape, shadowed)
    }
    val colors = LocalDesignColors.current
    var modifier = this
    // A shadow is added only when the caller asks for one and the theme effects allow shadows, so
    // a shadowed card still renders flat when effects.shadows is off.
    if (shadowed && LocalDesignEffects.current.shadows) {
        val shadow = if (colors.isDark) DarkCardShadow else LightCardShadow
        modifier = modifier.shadow(shape = shape, shadow = shadow)
    }
    // The shadow stays ahead of clip so it can draw outside the shape; clip then bounds the fill
    // to the rounded corners, and the border is drawn last, on top, with the theme's lineWidth.
    return modifier
        .clip(shape)
        .background(colors.card)
        .border(width = colors.lineWidth, color = colors.cardBorder, shape = shape)
}

/** The bar dresses itself (radius, fill, top rim) and lays out the slots. */
@Composable
fun ActionBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    if (isMyzelDesign()) {
        MyzelActionBar(modifier, content)
        return
    }
    val colors = LocalDesignColors.current
    // Only the top corners are rounded (24dp); the bottom is square because the bar sits on the
    // bottom edge.
    val shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)
    var dressed = modifier
    // As in designCard, the shadow goes before clip so the upward shadow is not cut off by the
    // clipped shape.
    if (LocalDesignEffects.current.shadows) {
        val shadow = if (colors.isDark) DarkBarShadow else LightBarShadow
        dressed = dressed.shadow(shape = shape, shadow = shadow)
    }
    // The background is painted before windowInsetsPadding, so the bar's fill extends under the
    // system navigation bar while the slots are pushed above it, and then inset by the fixed
    // 16/10/16/8dp padding.
    Row(
        modifier = dressed
            .fillMaxWidth()
            .clip(shape)
            .background(colors.bar)
            .drawBehind {
                // This is the top rim: a 1dp line at y = 0 across the full width in barBorder
                // color, drawn behind the row's content.
                drawLine(
                    color = colors.barBorder,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** One equal slice of a bar: fills the space and centres its content on it. */
@Composable
fun RowScope.ActionBarSlot(content: @Composable BoxScope.() -> Unit) {
    if (isMyzelDesign()) {
        MyzelActionBarSlot(content)
        return
    }
    // weight(1f) gives every slot an equal share of the row, so three slots split the width left
    // after padding into thirds.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center, content = content)
}

/** A bar slot holding an icon button; the text is the icon's content description. */
@Composable
fun RowScope.ActionBarButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    if (isMyzelDesign()) {
        MyzelActionBarButton(icon, text, onClick)
        return
    }
    // The button is wrapped in a slot so it takes its equal share of the bar and is centred in it;
    // the icon is always tinted primary.
    ActionBarSlot {
        IconButton(onClick = onClick) {
            Icon(imageVector = icon, contentDescription = text, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** A thin progress bar; once shown, it stays for at least [minimumMillis]. */
@Composable
fun LoadingBar(
    loading: Boolean,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    minimumMillis: Long = 700L,
) {
    // shown is the visible state and lags behind loading on the way out; it starts true when
    // loading is already true at first composition.
    var shown by remember { mutableStateOf(loading) }
    // since records the uptime at which the bar became visible; it stays 0 until the bar is first
    // shown.
    var since by remember { mutableLongStateOf(if (loading) SystemClock.uptimeMillis() else 0L) }
    // The effect restarts on every change of loading and cancels a pending hide. Example: shown at
    // 1000 ms and loading turns false at 1300 ms, so the delay is 1000 + 700 − 1300 = 400 ms and
    // the bar hides at 1700 ms. If loading turns true again during that delay, the hide is
    // cancelled and the bar stays visible.
    LaunchedEffect(loading) {
        if (loading) {
            // since is reset only when the bar was hidden, so loading that flickers back on during
            // the hide delay does not restart the minimum-time window.
            if (!shown) {
                since = SystemClock.uptimeMillis()
                shown = true
            }
        } else if (shown) {
            // When the bar has already been visible for longer than minimumMillis the remainder is
            // negative, and coerceAtLeast(0) turns it into an immediate hide.
            delay((since + minimumMillis - SystemClock.uptimeMillis()).coerceAtLeast(0L))
            shown = false
        }
    }
    // The fade-out runs after shown becomes false, so the bar remains on screen slightly longer
    // than minimumMillis.
    AnimatedVisibility(
        visible = shown,
        modifier = modifier.fillMaxWidth(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // A 4dp bar whose track is the same color at 18% alpha; gapSize 0.dp removes the gap
        // between the indicator and its track.
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth().height(4.dp),
            color = color,
            trackColor = color.copy(alpha = 0.18f),
            gapSize = 0.dp,
        )
    }
}

/** A status band paints a card edge to edge.
 *  contentDescription = null makes the icon decorative: the band's
 *  status text is the accessible label. */
@Composable
fun StatusBand(
    status: CardStatus,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
) {
    if (isMyzelDesign()) {
        MyzelStatusBand(status, modifier)
        return
    }
    // The tone resolves to a background/foreground pair; the foreground colors the text, the icon
    // and the loading bar, so all three stay legible on the band.
    val (background, foreground) = colors(status.tone)
    Box(modifier = modifier.fillMaxWidth().background(background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = CardPaddingHorizontal, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the width the 15dp icon leaves, which pushes the icon
            // to the end of the band.
            Text(
                text = status.text,
                modifier = Modifier.weight(1f),
                color = foreground,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Icon(
                imageVector = status.icon,
                contentDescription = null,
                tint = foreground,
                modifier = Modifier.size(15.dp),
            )
        }
        // Because the Box stacks its children, the bar overlays the bottom edge of the band
        // instead of adding height below it.
        LoadingBar(loading, modifier = Modifier.align(Alignment.BottomCenter), color = foreground)
    }
}

/** A labelled group of controls. A present status adds its band on top. */
@Composable
fun SectionCard(
    title: String,
    modifier: Modifier = Modifier,
    hint: String? = null,
    status: CardStatus? = null,
    watermark: Boolean = false,
    divide: Boolean = false,
    loading: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (isMyzelDesign()) {
        MyzelSectionCard(title, modifier, hint, status, watermark, divide, content)
        return
    }
    // designCard clips the column, so the status band, as its first child, paints edge to edge and
    // takes the card's top corners. animateContentSize animates height changes, for example when a
    // status band is added or removed.
    Column(modifier = modifier.fillMaxWidth().designCard().animateContentSize()) {
        if (status != null) StatusBand(status, loading = loading)
        Box(
            modifier = Modifier.padding(top = CardPaddingTop, bottom = CardPaddingBottom),
        ) {
            // The watermark needs a status to supply its icon and tone. It is placed first in the
            // Box, so it draws beneath the title and the content at the top end.
            if (watermark && status != null) {
                Icon(
                    imageVector = status.icon,
                    contentDescription = null,
                    tint = colors(status.tone).second.copy(alpha = WATERMARK_ALPHA),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = CardPaddingHorizontal)
                        .size(WatermarkSize),
                )
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.padding(horizontal = CardPaddingHorizontal),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title is uppercased and marked as a heading, so accessibility services
                    // can step through cards by their titles.
                    Text(
                        text = title.uppercase(),
                        modifier = Modifier.semantics { heading() },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge.copy(
                            fontSize = 13.5.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.5.sp,
                            lineHeight = 17.55.sp,
                        ),
                    )
                    // The spacer pushes the optional hint to the end. The hint is cut to one line
                    // with an ellipsis, so a long hint cannot grow the title row.
                    Spacer(Modifier.weight(1f))
                    if (hint != null) {
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp),
                            color = LocalDesignColors.current.hint,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                // With divide, rows pad themselves through LocalCardRowPadding;
                // otherwise the content column pads them.
                CompositionLocalProvider(
                    LocalCardRowPadding provides if (divide) CardPaddingHorizontal else 0.dp,
                ) {
                    // Exactly one side applies the 20dp inset. Without divide the column pads and
                    // rows read 0dp; with divide the column is unpadded and each row applies
                    // LocalCardRowPadding itself, so content is never padded twice.
                    val contentModifier = if (!divide) {
                        Modifier.padding(horizontal = CardPaddingHorizontal)
                    } else {
                        Modifier
                    }
                    Column(modifier = contentModifier, content = content)
                }
            }
        }
    }
}

/** Labelled row inside a SectionCard: a fixed-width label, a gap, then the content. */
@Composable
fun LabeledRow(
    text: String,
    modifier: Modifier = Modifier,
    labelWidth: Dp = 92.dp,
    labelEnd: Dp = 8.dp,
    alignByBaseline: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    if (isMyzelDesign()) {
        MyzelLabeledRow(text, modifier, labelWidth, labelEnd, content)
        return
    }
    // The fixed label width keeps the content of stacked LabeledRows starting at the same x, here
    // 92 + 8 = 100dp by default.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With alignByBaseline the label and the content row line up on their first baselines
        // instead of centring vertically, which keeps text steady next to controls of a different
        // height.
        Text(
            text = text,
            modifier = Modifier
                .width(labelWidth)
                .then(if (alignByBaseline) Modifier.alignByBaseline() else Modifier),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.width(labelEnd))
        Row(
            modifier = Modifier
                .weight(1f)
                .then(if (alignByBaseline) Modifier.alignByBaseline() else Modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

/** The pill button. A signal key wears the primary colors; every other style
 *  wears its keyColors. */
@Composable
fun PillButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: KeyStyle = KeyStyle.SIGNAL,
) {
    if (isMyzelDesign()) {
        MyzelPillButton(text, onClick, modifier, enabled, style)
        return
    }
    val colorScheme = MaterialTheme.colorScheme
    // Any non-SIGNAL style takes both colors from keyColors, which also receives enabled. SIGNAL
    // uses primary/onPrimary, or onSurface at the two disabled alphas.
    val (container, face) = if (style != KeyStyle.SIGNAL) {
        keyColors(style, enabled)
    } else if (enabled) {
        colorScheme.primary to colorScheme.onPrimary
    } else {
        colorScheme.onSurface.copy(alpha = DISABLED_CONTAINER_ALPHA) to
            colorScheme.onSurface.copy(alpha = DISABLED_CONTENT_ALPHA)
    }
    // clickable comes after clip, so its ripple follows the pill shape, and before padding, so the
    // whole 52dp pill including its padding is the touch target; a disabled pill ignores clicks
    // but keeps its colors.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(PillButtonHeight)
            .clip(CircleShape)
            .background(container)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = face,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/** A compact label chip, optionally led by a coloured dot. */
@Composable
fun TagPill(
    text: String,
    modifier: Modifier = Modifier,
    container: Color = Color.Unspecified,
    content: Color = Color.Unspecified,
    compact: Boolean = false,
    dot: Color = Color.Unspecified,
) {
    if (isMyzelDesign()) {
        MyzelTagPill(text, modifier, container, content, compact, dot)
        return
    }
    val colorScheme = MaterialTheme.colorScheme
    // compact shrinks the type to 10sp and also tightens the padding, dot and gap below.
    var style = MaterialTheme.typography.labelSmall
    if (compact) {
        style = style.copy(fontSize = 10.sp, letterSpacing = 0.3.sp, lineHeight = 13.sp)
    }
    // Color.Unspecified acts as "use the default" for both colors: onSurface for text, and for the
    // fill, surfaceContainerLow passed to mixedWith with primary.
    val fg = if (content != Color.Unspecified) content else colorScheme.onSurface
    val bg = if (container != Color.Unspecified) {
        container
    } else {
        colorScheme.surfaceContainerLow.mixedWith(colorScheme.primary, TAG_ACCENT)
    }
    val pillModifier = modifier
        .clip(CircleShape)
        .background(bg)
        .padding(horizontal = if (compact) 7.dp else 12.dp, vertical = if (compact) 1.dp else 4.dp)
    // Without a dot the Text carries the pill modifier itself, so no wrapping Row is composed.
    if (dot == Color.Unspecified) {
        Text(text, modifier = pillModifier, color = fg, maxLines = 1, style = style)
        return
    }
    Row(modifier = pillModifier, verticalAlignment = Alignment.CenterVertically) {
        // The dot is 6dp with a 6dp gap, or 5dp with a 4dp gap when compact, and is centred
        // vertically against the text.
        Box(
            Modifier
                .size(if (compact) 5.dp else 6.dp)
                .clip(CircleShape)
                .background(dot),
        )
        Spacer(Modifier.width(if (compact) 4.dp else 6.dp))
        Text(text, color = fg, maxLines = 1, style = style)
    }
}

/** Background and foreground of a status tone. */
@Composable
fun colors(tone: StatusTone): Pair<Color, Color> {
    if (isMyzelDesign()) {
        return myzelColors(tone)
    }
    val colorScheme = MaterialTheme.colorScheme
    val designColors = LocalDesignColors.current
    // POSITIVE draws on the design's own positive colors, while the other tones map to Material
    // container/on-container pairs.
    return when (tone) {
        StatusTone.POSITIVE -> designColors.positive to designColors.onPositive
        StatusTone.ACCENT -> colorScheme.secondaryContainer to colorScheme.onSecondaryContainer
        StatusTone.NEUTRAL -> colorScheme.surfaceContainerLow to colorScheme.onSurfaceVariant
        StatusTone.ERROR -> colorScheme.errorContainer to colorScheme.onErrorContainer
    }
}
