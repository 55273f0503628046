/*
 * Builds a full-screen scaffold where the content fills the whole screen and a header floats over
 * its top edge. The header can slide in and out, and it can blur the content behind it.
 * AppScaffold measures the header through the onHeightChanged callback, stores that height as
 * state and passes it back to the content as top padding. Header shows either the title row or
 * SearchField, depending on SearchState.isActive. The search button sets isActive, while
 * SearchField's back arrow and the system back both call state.close(). rememberSearchState keeps
 * that state across recreation, and headerPadding gives the same estimate used before the header
 * is measured.
 */
package de.dalbevik.design.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.design.theme.LocalDesignEffects
import de.dalbevik.design.theme.designBackground
import de.dalbevik.design.theme.emphasizedSpec
import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource

/**
 * Alpha of the header color at the middle gradient stop, so the header fades from opaque at the
 * top to 85% at FADE_SOLID_UNTIL and then to transparent at the bottom.
 */
private const val FADE_MID_ALPHA: Float = 0.85f

/**
 * Position of the middle gradient stop, as a fraction of the header's height.
 */
private const val FADE_SOLID_UNTIL: Float = 0.35f

/**
 * Height of the title or search row only; the status bar inset is added on top of it.
 */
private val HeaderHeight = 64.dp

@Composable
@JvmName("AppScaffold_0jEh_g8")
fun AppScaffold(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    state: SearchState? = null,
    searchActions: @Composable RowScope.() -> Unit = {},
    onSearch: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    headerBottom: (@Composable () -> Unit)? = null,
    overlay: @Composable BoxScope.(HazeState) -> Unit = {},
    showHeader: Boolean = true,
    background: Color? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    // One HazeState is shared by three parts: the content box registers as its source, the header
    // blurs from it, and the overlay receives it so overlays can blur the content too.
    val hazeState = remember { HazeState() }
    val colorScheme = MaterialTheme.colorScheme
    val density = LocalDensity.current
    val statusBarTop = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
    val navigationBarBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // Measured header height; until the header has been measured, status bar plus the default header height is used
    var headerHeight by remember { mutableStateOf<Dp?>(null) }
    // Before the first measurement, a 24dp status bar gives 24 + 64 = 88dp. The measured value
    // also includes headerBottom. Hiding the header does not reset headerHeight, so the content
    // keeps its last top padding.
    val contentTop = headerHeight ?: (statusBarTop + HeaderHeight)
    val colors = LocalDesignColors.current
    // An explicit background color replaces the theme's design background.
    val backgroundModifier = if (background != null) {
        Modifier.background(background)
    } else {
        Modifier.designBackground(colors)
    }

    CompositionLocalProvider(LocalContentColor provides colorScheme.onBackground) {
        Box(modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().hazeSource(hazeState).then(backgroundModifier)) {
                // Content is drawn under the header and receives the insets as padding instead of
                // being offset, so it can scroll behind the translucent header.
                content(PaddingValues(top = contentTop, bottom = navigationBarBottom))
            }
            // The offset lambda returns minus the header's own height, so the header slides fully
            // off the top edge.
            AnimatedVisibility(
                visible = showHeader,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = slideInVertically(emphasizedSpec()) { -it } + fadeIn(emphasizedSpec()),
                exit = slideOutVertically(emphasizedSpec()) { -it } + fadeOut(emphasizedSpec())
            ) {
                Box {
                    Header(
                        title = title,
                        subtitle = subtitle,
                        statusBarTop = statusBarTop,
                        hazeState = hazeState,
                        navigationIcon = navigationIcon,
                        state = state,
                        searchActions = searchActions,
                        onSearch = onSearch,
                        actions = actions,
                        bottom = { headerBottom?.invoke() },
                        onHeightChanged = { height ->
                            headerHeight = with(density) { height.toDp() }
                        }
                    )
                }
            }
            // The overlay is the last child of the Box, so it draws above both the content and the
            // header.
            overlay(hazeState)
        }
    }
}

/**
 * Draws the header background and reports its full pixel height, status bar and bottom slot
 * included, through onHeightChanged.
 */
@Composable
private fun BoxScope.Header(
    title: String,
    subtitle: String?,
    statusBarTop: Dp,
    hazeState: HazeState,
    navigationIcon: (@Composable () -> Unit)?,
    state: SearchState?,
    searchActions: @Composable RowScope.() -> Unit,
    onSearch: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    bottom: @Composable () -> Unit,
    onHeightChanged: (Int) -> Unit
) {
    val effects = LocalDesignEffects.current
    // The header uses only the first color of the design background.
    val headerBackground = LocalDesignColors.current.background.first()
    val gradient = Brush.verticalGradient(
        0f to headerBackground,
        FADE_SOLID_UNTIL to headerBackground.copy(alpha = FADE_MID_ALPHA),
        1f to Color.Transparent
    )
    // With blur enabled, the content behind the header is blurred progressively and the fading
    // gradient is drawn over it; an end offset of infinity carries the blur ramp to the header's
    // bottom edge.
    val backgroundModifier = if (effects.blur) {
        Modifier
            .hazeEffect(hazeState) {
                blurRadius = 20.dp
                backgroundColor = headerBackground
                progressive = HazeProgressive.LinearGradient(
                    easing = EaseIn,
                    start = Offset.Zero,
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                )
            }
            .background(gradient)
    } else {
        // Without blur, the header is a solid block in the same color.
        Modifier.background(headerBackground)
    }

    Box(
        Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .onSizeChanged { onHeightChanged(it.height) }
            .then(backgroundModifier)
    ) {
        // The padding sits inside the background, so the header color extends up behind the status
        // bar.
        Column(Modifier.fillMaxWidth().padding(top = statusBarTop)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(HeaderHeight)
                    .padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While search is active, the field and searchActions replace the navigation icon,
                // the title, the search button and the actions.
                if (state != null && state.isActive) {
                    SearchField(state, onSearch)
                    searchActions()
                } else {
                    if (navigationIcon != null) {
                        navigationIcon()
                    } else {
                        // Without a navigation icon, this 12dp spacer plus the row's 4dp and the
                        // column's 4dp puts the title 20dp from the start edge.
                        Box(Modifier.padding(start = 12.dp))
                    }
                    Column(Modifier.weight(1f).padding(horizontal = 4.dp)) {
                        MarqueeText(
                            title,
                            Modifier.semantics { heading() },
                            MaterialTheme.typography.titleLarge,
                            fadeEdges = false
                        )
                        // An empty subtitle is treated the same as null and adds no second line.
                        if (!subtitle.isNullOrEmpty()) {
                            MarqueeText(
                                subtitle,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fadeEdges = false
                            )
                        }
                    }
                    if (state != null) {
                        // The search button appears only when a SearchState is passed; setting
                        // isActive makes the next recomposition show SearchField.
                        IconButton(onClick = { state.isActive = true }) {
                            Icon(Icons.Filled.Search, contentDescription = null)
                        }
                    }
                    actions()
                }
            }
            bottom()
        }
    }
}

/**
 * Search mode of the header row: a back arrow, a borderless text field bound to state.query, and a
 * clear button.
 */
@Composable
private fun RowScope.SearchField(
    state: SearchState,
    onSearch: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }

    // The handler is registered only while SearchField is composed, so system back first leaves
    // search mode before it leaves the screen.
    BackHandler { state.close() }

    // Keyed on Unit, this runs once each time SearchField enters composition, so the field gains
    // focus whenever search opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    IconButton(onClick = { state.close() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    TextField(
        value = state.query,
        onValueChange = { state.query = it },
        modifier = Modifier.weight(1f).focusRequester(focusRequester),
        placeholder = { Text("Ort, Gegenstand, ...") },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = { onSearch() }
        ),
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )

    // The clear button is shown only when there is text, and tapping it empties the query without
    // leaving search mode.
    if (state.query.isNotEmpty()) {
        IconButton(onClick = { state.query = "" }) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Starts inactive with an empty query; the Saver lets rememberSaveable restore isActive and query
 * after the activity is recreated.
 */
@Composable
fun rememberSearchState(): SearchState =
    rememberSaveable(saver = SearchState.Saver) {
        SearchState(false, "")
    }

/**
 * Equals AppScaffold's fallback for the top padding (status bar plus 64dp). It ignores the
 * measured height, so it does not include any headerBottom content.
 */
@Composable
fun headerPadding(): Dp {
    val density = LocalDensity.current
    return with(density) { WindowInsets.statusBars.getTop(density).toDp() } + HeaderHeight
}
