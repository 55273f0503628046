/*
 * Draws a tappable logo that can switch to a spinning plaque, inside a frame that can lay falling
 * glyph sprites and a sliding banner over it. AboutLogoFrame creates one AboutLogoState and passes
 * it to its content. AboutLogo reads that state's alpha and plaque flag and sends every tap to it.
 * The frame reads fade, raining and bannerShown to decide what it stacks above the content. Rain
 * runs its own per-frame loop that adds sprites while the state is pouring and removes each one
 * once its fall time has passed.
 */
package de.dalbevik.needafile.about

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import de.dalbevik.needafile.R
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * Alpha is read inside graphicsLayer, so a change in state.shown only redraws the layer and does
 * not recompose. The pointerInput key is the state, so tap detection restarts only if a different
 * state object is passed in.
 */
@Composable
fun AboutLogo(
    state: AboutLogoState,
    size: Dp,
    modifier: Modifier = Modifier,
    logo: @Composable BoxScope.() -> Unit,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(size)
            .graphicsLayer { alpha = state.shown.value }
            .pointerInput(state) {
                detectTapGestures { state.tap() }
            },
    ) {
        // The plaque replaces the caller's logo slot entirely, so only one of the two is ever
        // shown.
        if (state.plaque) {
            Plaque()
        } else {
            logo()
        }
    }
}

@Composable
fun AboutLogoFrame(
    onTrigger: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (state: AboutLogoState) -> Unit,
) {
    // The state is remembered once, so it holds this updated-state holder rather than the lambda;
    // that way it always calls the newest onTrigger.
    val trigger = rememberUpdatedState(onTrigger)
    val scope = rememberCoroutineScope()
    // The scope belongs to this composition, so coroutines the state launches on it are cancelled
    // when the frame leaves.
    val state = remember { AboutLogoState(trigger, scope) }
    Box(modifier = modifier.graphicsLayer { alpha = state.fade.value }) {
        content(state)
        // Children draw in declaration order: the rain falls over the content, and the banner
        // covers both. matchParentSize makes the rain fill the content's bounds without changing
        // them.
        if (state.raining) {
            Rain(state, Modifier.matchParentSize())
        }
        if (state.bannerShown) {
            Banner(state)
        }
    }
}

@Composable
private fun BoxScope.Banner(state: AboutLogoState) {
    val image = painterResource(R.drawable.s2)
    // Width-to-height ratio of the image, used to keep its shape whatever width is chosen.
    val ratio = image.intrinsicSize.width / image.intrinsicSize.height

    // Status bar padding keeps the banner's resting position below the status bar.
    BoxWithConstraints(Modifier.matchParentSize().windowInsetsPadding(WindowInsets.statusBars)) {
        val fullWidth = BannerHeight * ratio
        val maxBannerWidth = maxWidth * BANNER_WIDTH
        // Example: with a ratio of 2 the full width is 520dp, but in a 400dp-wide box the cap is
        // 360dp, so the banner becomes 360 by 180dp.
        val width = if (fullWidth > maxBannerWidth) maxBannerWidth else fullWidth
        // banner.value 0 puts the image 300dp above its place, and 1 puts it at rest. It is
        // converted to pixels in the offset lambda, so the slide needs no recomposition.
        Image(
            painter = image,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset { IntOffset(0, ((state.banner.value - 1f) * BannerFrom.toPx()).roundToInt()) }
                .size(width, width / ratio),
        )
    }
}

@Composable
private fun Plaque() {
    val spin = rememberInfiniteTransition(label = "plaque")
    val turn by spin.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = TURN_MS, easing = LinearEasing)),
        label = "turn",
    )
    val logo = painterResource(R.drawable.s4)
    val shadow = Color.Black.copy(alpha = 0.35f)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                rotationY = turn
                // Scales the perspective with density. For example, at density 3 this gives 3 *
                // 600 / 72 = 25, so the spin looks the same on every screen.
                cameraDistance = density * Perspective.value / PIXELS_PER_INCH
            },
    ) {
        // Blurred, shifted copy drawn behind the logo as its shadow.
        Image(
            painter = logo,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .offset(y = 6.dp)
                .blur(8.dp, BlurredEdgeTreatment.Unbounded),
            colorFilter = ColorFilter.tint(shadow),
        )
        // Drawn after the shadow, so it sits on top. Both are inside the rotating layer, so the
        // shadow turns with the logo.
        Image(
            painter = logo,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun Rain(state: AboutLogoState, modifier: Modifier) {
    val rem = with(LocalDensity.current) { Rem.toPx() }
    // Sprites are rebuilt only when the pixel size of Rem changes, such as on a density change.
    val rainbow = remember(rem) { sprite(Rainbow, rem) }
    val unicorn = remember(rem) { sprite(Unicorn, rem) }
    // A plain list, not observable state: the Canvas redraws only because time changes each frame.
    val drops = remember { mutableListOf<Drop>() }
    val time = remember { mutableLongStateOf(0L) }

    LaunchedEffect(rem) {
        var spawn = -1L
        var count = 0
        while (true) {
            val now = withFrameMillis { it }
            // After a long pause, start spawning from now instead of catching up.
            if (spawn < 0 || now - spawn > CATCH_UP_MS) spawn = now
            // Each pass adds BATCH drops and moves spawn forward 120ms, which gives about 33 drops
            // a second. For example, with spawn at 1120, a frame at 1250 runs two batches and
            // leaves spawn at 1360.
            while (state.pouring && now >= spawn) {
                repeat(BATCH) {
                    // count lasts for the whole loop, so every 20th drop overall uses the Unicorn
                    // sprite.
                    count++
                    drops += Drop(
                        Random.nextFloat(),
                        (MIN_SIZE + Random.nextFloat() * Random.nextFloat() * SIZE_RANGE) * rem,
                        spawn,
                        2000f + Random.nextFloat() * 2500f,
                        800f + Random.nextFloat() * 800f,
                        Random.nextFloat() * 2000f,
                        if (count % RARE == 0) unicorn else rainbow,
                    )
                }
                spawn += BATCH_MS
            }
            // A drop is dropped once its elapsed time reaches its own fall duration, which is 2000
            // to 4500ms.
            drops.removeAll { now - it.start >= it.duration }
            time.longValue = now
        }
    }

    androidx.compose.foundation.Canvas(modifier) {
        val now = time.longValue
        val swing = Swing.toPx()
        for (drop in drops) {
            // Progress runs from 0 to 1 over the drop's duration. Mapped through 1.2x - 0.1, the
            // drop starts 10% of the height above the top and ends 10% below the bottom.
            val progress = ((now - drop.start) / drop.duration).coerceAtLeast(0f)
            // A sway from -1 to 1 with the drop's own period of 800 to 1600ms. The phase offsets
            // it so drops don't sway together. It shifts the drop up to 10dp sideways and tilts it
            // up to 8 degrees.
            val wave = -cos((now - drop.start + drop.phase) / drop.swing * (2 * PI)).toFloat()
            val x = size.width * drop.x + drop.size / 2f + wave * swing
            val y = size.height * (progress * 1.2f - 0.1f) + drop.size / 2f
            val room = drop.size * SPRITE_ROOM
            val px = room.roundToInt()
            // The rotation pivot is the drop's center, so tilting does not shift its position.
            rotate(wave * TILT, Offset(x, y)) {
                translate(x - room / 2f, y - room / 2f) {
                    drawImage(drop.sprite, dstSize = IntSize(px, px))
                }
            }
        }
    }
}

// Renders a glyph centered into a square bitmap with room around it.
private fun sprite(glyph: String, rem: Float): ImageBitmap {
    // The bitmap fits the largest drop, 0.7 + 1.3 = 2 rem, plus margin. For example, a Rem of 48px
    // gives ceil(48 * 2.8) = 135px.
    val px = ceil(rem * 2 * SPRITE_ROOM).toInt()
    val bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = px / SPRITE_ROOM
        textAlign = Paint.Align.CENTER
    }
    val ink = paint.fontMetrics
    val canvas = Canvas(bitmap)
    // Ascent is negative and descent is positive, so this moves the baseline until the glyph's
    // vertical middle lands on the bitmap's center.
    canvas.drawText(glyph, px / 2f, px / 2f - (ink.ascent + ink.descent) / 2f, paint)
    return bitmap.asImageBitmap()
}

internal val EaseInOut = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
/**
 * Both control points have y = 1, so the curve rises fast and settles into its end without
 * overshooting.
 */
internal val Arc = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)

/**
 * Built from code points, since these glyphs lie outside the 16-bit range a single Char can hold.
 */
private val Rainbow = String(Character.toChars(0x1F308))
private val Unicorn = String(Character.toChars(0x1F984))

private val Rem = 16.dp
private val Swing = 10.dp
private val Perspective = 600.dp
private val BannerHeight = 260.dp
private val BannerFrom = 300.dp

private const val BATCH = 4
private const val RARE = 20
private const val TAPS = 26
private const val BATCH_MS = 120L
private const val CATCH_UP_MS = 500L
private const val STAY_MS = 4000L
private const val RAIN_GONE_MS = 5000L
private const val RAIN_MS = 8000L
private const val FLOAT_MS = 1400
private const val SWAP_MS = 300
/**
 * Drop size is MIN_SIZE plus up to SIZE_RANGE rem. It is scaled by the product of two random
 * numbers, which biases drops toward the small end.
 */
private const val SIZE_RANGE = 1.3f
private const val MIN_SIZE = 0.7f
/**
 * The side of a sprite's square is this many times the drop size, leaving room around the glyph so
 * its edges aren't clipped.
 */
private const val SPRITE_ROOM = 1.4f
private const val TILT = 8f
private const val TURN_MS = 2400
private const val PIXELS_PER_INCH = 72f
private const val BANNER_WIDTH = 0.9f
