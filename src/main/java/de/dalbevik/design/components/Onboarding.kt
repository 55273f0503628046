/*
 * Builds the onboarding page in Compose: a header row, a scaled-down preview of a screen that
 * cannot be touched, and a bottom card with step segments, a scrolling body and an action row.
 * OnboardingScreen places the caller's preview, content and actions slots. PreviewFrame lays the
 * preview out at a fixed virtual width and shrinks it to the frame. The status row, point, button
 * and appearance composables fit those slots; OnboardingButton is a RowScope extension, like the
 * actions slot. OnboardingAppearance reads its current selection from the settings it is given and
 * writes each change straight to ThemeSettingsStore in a coroutine.
 */
package de.dalbevik.design.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import de.dalbevik.design.R
import de.dalbevik.design.myzel.SegmentControl
import de.dalbevik.design.myzel.TitleBeside
import de.dalbevik.design.settings.ColorWorldPicker
import de.dalbevik.design.settings.withWorldAt
import de.dalbevik.design.settings.worldChoices
import de.dalbevik.design.theme.DesignStyle
import de.dalbevik.design.theme.DesignType
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignEffects
import de.dalbevik.design.theme.LocalIsDarkTheme
import de.dalbevik.design.theme.LocalThemeSettings
import de.dalbevik.design.theme.DalbevikDefaults
import de.dalbevik.design.theme.ThemeMode
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.design.theme.ThemeSettingsStore
import de.dalbevik.design.theme.designBackground
import de.dalbevik.design.theme.isMyzelDesign
import de.dalbevik.design.theme.labelCase
import kotlinx.coroutines.launch

/** Eine Seite des Onboardings: Kopfzeile mit optionalem Schließen, skalierte Vorschau, darunter die Schritt-Karte mit Fortschritt, Titel, Inhalt und Aktionen. */
@Composable
fun OnboardingScreen(
    step: Int,
    total: Int,
    stepLabel: String,
    title: String,
    preview: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    onClose: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scheme = MaterialTheme.colorScheme
    val c = LocalDesignColors.current
    // Texts and icons below that set no color of their own draw in onSurface, whatever content
    // color the caller supplied.
    CompositionLocalProvider(LocalContentColor provides scheme.onSurface) {
        BoxWithConstraints(modifier = modifier.fillMaxSize().designBackground(c)) {
            // Caps the card at a share of the full height. For an 800dp screen the cap is 496dp
            // and the scrolling body may take 496 - 130 = 366dp. On a 300dp screen 186 - 130 =
            // 56dp is raised to the 120dp floor.
            val stepMaxHeight = maxHeight * STEP_MAX_SHARE
            // The card has no weight and keeps its measured height. The weighted preview is
            // measured after the header and the card, so it only gets the height they leave.
            Column(modifier = Modifier.fillMaxSize()) {
                // statusBarsPadding keeps the header below the status bar, and the row is at least
                // 56dp tall.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .heightIn(min = 56.dp)
                        .padding(start = 24.dp, end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(scheme.primary),
                    )
                    // weight(1f) makes the label take the free width, which pushes the close
                    // button to the end.
                    Text(
                        labelCase(stringResource(R.string.nd_onboarding_preview)),
                        modifier = Modifier.padding(start = 8.dp).weight(1f),
                        color = scheme.onSurfaceVariant,
                        style = DesignType.label,
                    )
                    // The close button is only composed when onClose is given.
                    if (onClose != null) {
                        TextButton(onClick = onClose) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                }

                PreviewFrame(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    preview = preview,
                )

                // Clip comes before background, so only the top corners are rounded. The
                // background is drawn before navigationBarsPadding, so the card color reaches
                // under the navigation bar while the content stays above it. Size changes animate
                // only when richMotion is on.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = STEP_CORNER, topEnd = STEP_CORNER))
                        .background(c.card)
                        .navigationBarsPadding()
                        .then(if (LocalDesignEffects.current.richMotion) Modifier.animateContentSize() else Modifier)
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
                ) {
                    // The segment bar sits outside the scrolling body, so it stays visible while
                    // the body scrolls.
                    StepProgress(step = step, total = total)
                    // Der Schrittinhalt scrollt, die Karte nimmt höchstens ihren Anteil der Bildschirmhöhe.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = (stepMaxHeight - STEP_CHROME_HEIGHT).coerceAtLeast(STEP_MIN_HEIGHT))
                            .verticalScrollWithBar()
                            .padding(top = 14.dp),
                    ) {
                        // step is zero-based and only the label shows it plus one. Step 0 of 3
                        // reads as step 1 of 3, with stepLabel as the third format argument.
                        Text(
                            labelCase(stringResource(R.string.nd_onboarding_step, step + 1, total, stepLabel)),
                            color = scheme.onSurfaceVariant,
                            style = DesignType.label,
                        )
                        Row(
                            modifier = Modifier.padding(top = 6.dp, bottom = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // With fill = false, a long title can wrap and still leave room for
                            // the hint chip. A short title does not stretch, so the chip sits
                            // right next to it.
                            Text(
                                title,
                                modifier = Modifier.weight(1f, fill = false).semantics { heading() },
                                style = MaterialTheme.typography.headlineSmall,
                            )
                            // The outer padding spaces the chip from the title before the clip.
                            // The inner padding insets the text within the rounded background.
                            if (hint != null) {
                                Text(
                                    labelCase(hint),
                                    modifier = Modifier
                                        .padding(start = 10.dp)
                                        .clip(CircleShape)
                                        .background(scheme.secondaryContainer)
                                        .padding(horizontal = 10.dp, vertical = 4.dp),
                                    color = scheme.onSecondaryContainer,
                                    style = DesignType.labelSmall,
                                )
                            }
                        }
                        content()
                    }
                    // The actions sit below the scrolling body, so they stay reachable however
                    // long the content is.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        actions()
                    }
                }
            }
        }
    }
}

/** Schritt-Segmente ohne Zahlen; erreichte und aktuelle Schritte in Akzentfarbe. */
@Composable
private fun StepProgress(step: Int, total: Int) {
    val scheme = MaterialTheme.colorScheme
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        // Rein dekorativ: der Schritt steht im Text darunter.
        modifier = Modifier.fillMaxWidth().clearAndSetSemantics { },
    ) {
        // Draws one segment per step. Segments up to and including the current step are colored:
        // for step 1 of 4, segments 0 and 1 are primary and 2 and 3 use the outline color. A total
        // of 0 draws nothing. Each color change animates.
        repeat(total) { i ->
            val color by animateColorAsState(
                if (i <= step) scheme.primary else scheme.outlineVariant,
                label = "step",
            )
            // Equal weights split the width evenly among the segments, with 6dp gaps between them.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(color),
            )
        }
    }
}

/** Status-Zeile mit Icon, Bezeichnung und Wert; [done] hebt sie hervor und zeigt ein Häkchen. Dekoratives Icon, Text beschreibt. */
@Composable
fun OnboardingStatusRow(icon: ImageVector, text: String, status: String, done: Boolean, modifier: Modifier = Modifier) {
    val scheme = MaterialTheme.colorScheme
    // One tint is shared by the icon and the label, so both switch together when done changes.
    val tint = if (done) scheme.onSecondaryContainer else scheme.onSurface
    // A done row is filled with secondaryContainer. Any other row only gets a 1dp outline in the
    // same rounded shape that the clip uses.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(STATUS_CORNER))
            .then(
                if (done) {
                    Modifier.background(scheme.secondaryContainer)
                } else {
                    Modifier.border(1.dp, scheme.outlineVariant, RoundedCornerShape(STATUS_CORNER))
                },
            )
            .heightIn(min = 52.dp)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint)
        Text(
            text,
            modifier = Modifier.padding(start = 14.dp).weight(1f),
            color = tint,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The status value turns primary when done; otherwise it stays muted.
        Text(
            status,
            modifier = Modifier.padding(start = 12.dp),
            color = if (done) scheme.primary else scheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
        // The check mark is added only for done rows, after the status text.
        if (done) {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp).size(18.dp),
                tint = scheme.primary,
            )
        }
    }
}

/** Ein Erklärpunkt: kleines Icon + ein Satz. Dekoratives Icon, Text beschreibt. */
@Composable
fun OnboardingPoint(icon: ImageVector, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is fixed at 22dp and tinted primary. The text follows 14dp after it and wraps
        // freely.
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text,
            modifier = Modifier.padding(start = 14.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** Aktionsknopf einer Onboarding-Seite; [primary] wählt gefüllt oder umrandet. */
@Composable
fun RowScope.OnboardingButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = true,
    icon: ImageVector? = null,
) {
    // In the Myzel design the button uses 12dp corners; otherwise it is fully rounded.
    val shape = if (isMyzelDesign()) RoundedCornerShape(MYZEL_BUTTON_CORNER) else CircleShape
    // weight(1f) makes every OnboardingButton in the actions row share the width equally: two
    // buttons get half each, minus the 12dp gap.
    val buttonModifier = modifier.weight(1f).heightIn(min = BUTTON_HEIGHT)
    // One content lambda serves both button kinds, so filled and outlined buttons keep the same
    // icon spacing and text.
    val content: @Composable RowScope.() -> Unit = {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(
            labelCase(text),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (isMyzelDesign()) DesignType.key else MaterialTheme.typography.labelLarge,
        )
    }
    // primary chooses between the filled Button and the OutlinedButton. Shape, height and content
    // are the same for both.
    if (primary) {
        Button(onClick = onClick, modifier = buttonModifier, shape = shape, content = content)
    } else {
        OutlinedButton(onClick = onClick, modifier = buttonModifier, shape = shape, content = content)
    }
}

/** Darstellungs-Einstellungen des Onboardings: Design, Modus und Farbwelt, sofort gespeichert. */
@Composable
@JvmName("OnboardingAppearance_FNF3uiM")
fun OnboardingAppearance(
    settings: ThemeSettings = LocalThemeSettings.current,
    designs: List<DesignStyle> = emptyList(),
    accent: Color = DalbevikDefaults.accent,
) {
    val context = LocalContext.current
    // The store is created once per composition and reused across recompositions.
    val store = remember { ThemeSettingsStore(context) }
    // Writes run in a scope tied to this composition.
    val scope = rememberCoroutineScope()
    val isDark = LocalIsDarkTheme.current
    // worldChoices yields the color worlds for the current dark or light state and the index of
    // the selected one.
    val (choices, selected) = worldChoices(context, settings, isDark)

    // Each choice launches its own coroutine and returns at once. The store receives only the
    // transform to apply to the stored settings.
    fun update(transform: (ThemeSettings) -> ThemeSettings) {
        scope.launch { store.update(transform) }
    }

    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // The design row appears only when there are at least two designs to choose from. With the
        // default empty list it is hidden.
        if (designs.size > 1) {
            ChoiceLine(stringResource(R.string.nd_design)) {
                Segments(
                    designs,
                    settings.design,
                    { stringResource(it.label) },
                    { style -> update { it.copy(design = style) } },
                )
            }
        }
        ChoiceLine(stringResource(R.string.nd_theme_mode)) {
            Segments(
                ThemeMode.entries,
                settings.mode,
                { stringResource(it.label) },
                { mode -> update { it.copy(mode = mode) } },
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(if (isDark) R.string.nd_world_dark else R.string.nd_world_light),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // If selected is not a valid index, for example -1, the world name is left out.
                val choice = choices.getOrNull(selected)
                if (choice != null) {
                    Text(
                        labelCase(choice.name),
                        color = MaterialTheme.colorScheme.primary,
                        style = DesignType.label,
                    )
                }
            }
            // A picked index is written to the dark or light world slot according to isDark. The
            // heading above switches by the same flag.
            ColorWorldPicker(choices, selected, true, { index -> update { it.withWorldAt(isDark, index) } })
        }
    }
}

/**
 * Places the title on the left and the control beside it, full width, through TitleBeside.
 */
@Composable
private fun ChoiceLine(title: String, content: @Composable () -> Unit) {
    TitleBeside(
        { Text(title, style = MaterialTheme.typography.bodyLarge) },
        Modifier.fillMaxWidth(),
        content,
    )
}

/** Segment-Auswahl: im Myzel-Design dessen eigene Steuerung, sonst Material-Segmentknöpfe. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> Segments(
    items: List<T>,
    selected: T,
    label: @Composable (T) -> String,
    onSelect: (T) -> Unit,
) {
    // Both branches receive the same items, current value and callback; only the control drawn
    // differs.
    if (isMyzelDesign()) {
        SegmentControl(items, selected, label, onSelect)
    } else {
        SingleChoiceSegmentedButtonRow {
            // An item counts as selected by equality with selected. itemShape(index, size) rounds
            // only the outer ends of the first and last segment.
            items.forEachIndexed { index, item ->
                SegmentedButton(
                    selected = item == selected,
                    onClick = { onSelect(item) },
                    shape = SegmentedButtonDefaults.itemShape(index, items.size),
                    label = { Text(label(item), maxLines = 1) },
                )
            }
        }
    }
}

/** Rahmt die Vorschau: der Inhalt wird in Bildschirmbreite gezeichnet und auf die Kartenbreite verkleinert. */
@Composable
private fun PreviewFrame(modifier: Modifier, preview: @Composable () -> Unit) {
    val description = stringResource(R.string.nd_onboarding_preview_description)
    BoxWithConstraints(
        modifier = modifier.padding(horizontal = 24.dp).padding(bottom = 16.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The frame takes 78% of the available width, capped at 340dp. On a 360dp width that is
        // 280.8dp. On a 600dp width 468dp is capped to 340dp.
        val width = (maxWidth * PREVIEW_WIDTH_SHARE).coerceAtMost(PREVIEW_MAX_WIDTH)
        // Ratio of frame width to the virtual 400dp screen: 280.8 / 400 = 0.702.
        val scale = width / PREVIEW_SCREEN_WIDTH
        // Divides by the scale so that, once shrunk, the preview fills the frame's height. A 500dp
        // frame height at scale 0.702 gives about 712dp of virtual height.
        val screenHeight = maxHeight / scale
        // clearAndSetSemantics replaces everything inside with a single description, so
        // accessibility services read the preview as one element.
        Box(
            modifier = Modifier
                .width(width)
                .fillMaxHeight()
                .designCard(RoundedCornerShape(PREVIEW_CORNER))
                .clearAndSetSemantics { contentDescription = description },
        ) {
            // The unbounded wrapContentSize lets requiredSize lay the preview out at the full
            // 400dp width even though the frame is narrower.
            Box(
                modifier = Modifier
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .requiredSize(PREVIEW_SCREEN_WIDTH, screenHeight)
                    .graphicsLayer {
                        scaleX = scale
                        scaleY = scale
                        // Scaling from the top-left corner keeps the shrunk preview aligned with
                        // the frame's top-left. The default center origin would shift it into the
                        // middle.
                        transformOrigin = TransformOrigin(0f, 0f)
                    },
            ) {
                preview()
            }
            // Die Vorschau ist nur Ansicht: alle Berührungen werden verschluckt.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) {
                                // The Initial pass runs from parent to child, so consuming here
                                // marks each change as used before the preview sees it. The loop
                                // runs until the handler is cancelled when the frame leaves
                                // composition.
                                val event = awaitPointerEvent(PointerEventPass.Initial)
                                event.changes.forEach { it.consume() }
                            }
                        }
                    },
            )
        }
    }
}

/**
 * Minimum height of each onboarding action button.
 */
private val BUTTON_HEIGHT = 52.dp

private val MYZEL_BUTTON_CORNER = 12.dp

private val STATUS_CORNER = 14.dp

/**
 * Taken from the card's height cap to get the maximum height of the scrolling body.
 */
private val STEP_CHROME_HEIGHT = 130.dp

private val STEP_CORNER = 28.dp

/**
 * Fraction of the full screen height that the step card may take.
 */
private const val STEP_MAX_SHARE = 0.62f

/**
 * Lower bound for the scrolling body's maximum height on short screens.
 */
private val STEP_MIN_HEIGHT = 120.dp

private val PREVIEW_CORNER = 24.dp

/**
 * Upper bound for the preview frame width on wide screens.
 */
private val PREVIEW_MAX_WIDTH = 340.dp

/**
 * Virtual width at which the preview is laid out before it is scaled down.
 */
private val PREVIEW_SCREEN_WIDTH = 400.dp

/**
 * Fraction of the available width that the preview frame takes before the cap applies.
 */
private const val PREVIEW_WIDTH_SHARE = 0.78f
