/*
 * Lets the user pick a color in HSV space, and converts between opaque colors and six-digit hex
 * strings. ColorPicker owns hue, saturation and value as remembered state. SaturationValueField
 * and HueBar draw gradients and turn pointer positions into component values through callbacks;
 * those callbacks route through update, which also rewrites the hex text. The hex field works the
 * other way: each parseable edit overwrites the three components, while unparseable text stays on
 * screen flagged as an error. The picked color reaches the caller only when the button is pressed.
 * ColorSwatch is a separate circular, selectable swatch.
 */
package de.dalbevik.design.components

import android.graphics.Color
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.R

/**
 * Pointer positions at the right edge map to this value rather than 360, so hues from the bar stay
 * below 360; the marker divides by the same value, so 359.9 draws at the full width.
 */
private const val MAX_HUE = 359.9f

/**
 * Color picker with a saturation/value field, a hue bar, a preview swatch and
 * hex editing. The chosen color is reported when the button is pressed.
 */
@Composable
public fun ColorPicker(
    color: ComposeColor,
    onColorChange: (ComposeColor) -> Unit,
    modifier: Modifier = Modifier,
) {
    // HSV is taken from the color param once; afterwards the picker keeps its own state.
    val hsv = remember {
        // colorToHSV fills hue in degrees, then saturation and value in 0..1, the same ranges the
        // child composables read and report.
        FloatArray(3).also { Color.colorToHSV(color.toArgb(), it) }
    }
    var hue by remember { mutableFloatStateOf(hsv[0]) }
    var saturation by remember { mutableFloatStateOf(hsv[1]) }
    var value by remember { mutableFloatStateOf(hsv[2]) }

    val currentColor = ComposeColor.hsv(hue, saturation, value)
    // Remembered once, after which only update and the text field change it, so currentColor is
    // recomputed every composition but the hex text is not.
    var hex by remember { mutableStateOf(toHex(currentColor)) }

    // Each parameter defaults to the current state, so callers pass only what changed; the hue bar
    // passes h alone while saturation and value keep their values.
    fun update(
        h: Float = hue,
        s: Float = saturation,
        v: Float = value,
    ) {
        hue = h
        saturation = s
        value = v
        // Built from the arguments, because currentColor from this composition still holds the old
        // components until recomposition.
        hex = toHex(ComposeColor.hsv(h, s, v))
    }

    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SaturationValueField(
            hue = hue,
            saturation = saturation,
            value = value,
            onChange = { s, v -> update(s = s, v = v) },
        )
        HueBar(
            hue = hue,
            onChange = { h -> update(h = h) },
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(currentColor),
            )
            Spacer(modifier = Modifier.width(16.dp))
            OutlinedTextField(
                value = hex,
                onValueChange = { input ->
                    hex = input
                    val parsed = parseHexColor(input)
                    if (parsed != null) {
                        // Writes the state directly instead of calling update, so the typed text
                        // is kept as entered rather than reformatted; "ff0000" stays lowercase
                        // without a '#'. Partial input such as "#FF00" fails to parse and leaves
                        // the color unchanged.
                        val parsedHsv = FloatArray(3)
                        Color.colorToHSV(parsed.toArgb(), parsedHsv)
                        hue = parsedHsv[0]
                        saturation = parsedHsv[1]
                        value = parsedHsv[2]
                    }
                },
                modifier = Modifier.weight(1f),
                label = { Text("Hex") },
                isError = parseHexColor(hex) == null,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                singleLine = true,
            )
        }
        // The only place onColorChange is called; dragging or typing never notifies the caller on
        // its own.
        Button(
            onClick = { onColorChange(currentColor) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("OK")
        }
    }
}

/**
 * Accessible swatch button for color selection.
 */
@Composable
public fun ColorSwatch(
    color: ComposeColor,
    contentDescription: String,
    selected: Boolean,
    onClick: () -> Unit,
    size: Dp = 48.dp,
    onLongClick: (() -> Unit)? = null,
) {
    // Selected swatches get a 3dp onSurface border; unselected ones get a 1dp outline border.
    var borderColor = MaterialTheme.colorScheme.outline
    val borderWidth = if (selected) 3.dp else 1.dp
    if (selected) {
        borderColor = MaterialTheme.colorScheme.onSurface
    }
    // Clicks are exposed with the radio-button role, and semantics also reports the selected flag,
    // so accessibility services can announce the swatch state.
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(color)
            .border(borderWidth, borderColor, CircleShape)
            .combinedClickable(
                role = Role.RadioButton,
                onLongClick = onLongClick,
                onClick = onClick,
            )
            .semantics {
                this.contentDescription = contentDescription
                this.selected = selected
            },
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            // The check tint follows the swatch luminance: a white swatch (luminance 1) gets a
            // black check, and a dark one gets a white check.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = if (color.luminance() > 0.5f) ComposeColor.Black else ComposeColor.White,
            )
        }
    }
}

@Composable
private fun HueBar(
    hue: Float,
    onChange: (Float) -> Unit,
) {
    // The pointerInput blocks are keyed on Unit and never restart, so they read the newest
    // callback through this state rather than the first one captured.
    val currentOnChange by rememberUpdatedState(onChange)
    // Seven stops so the gradient wraps back to the starting hue.
    val colors: List<ComposeColor> = remember {
        (0..6).map { step ->
            ComposeColor.hsv((step * 60.0f) % 360.0f, 1.0f, 1.0f)
        }
    }
    val hueDescription = stringResource(R.string.nd_color_hue)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .semantics { contentDescription = hueDescription }
            .pointerInput(Unit) {
                // A tap's x is divided by the width, clamped and scaled; on a 300 px bar, a tap at
                // 150 px gives 0.5 × 359.9 = 179.95.
                detectTapGestures { offset ->
                    currentOnChange((offset.x / size.width).coerceIn(0f, 1f) * MAX_HUE)
                }
            }
            .pointerInput(Unit) {
                // Only the absolute pointer position is used and the drag amount is ignored, so
                // dragging past either end clamps to hue 0 or 359.9.
                detectDragGestures { change, _ ->
                    currentOnChange((change.position.x / size.width).coerceIn(0f, 1f) * MAX_HUE)
                }
            },
    ) {
        drawRect(brush = Brush.horizontalGradient(colors))
        // Inverse of the tap mapping: hue 179.95 puts the marker at half the width.
        val markerX = size.width * (hue / MAX_HUE)
        drawCircle(
            color = ComposeColor.White,
            radius = 12.dp.toPx(),
            center = Offset(markerX, size.height / 2.0f),
            style = Stroke(width = 3.dp.toPx()),
        )
    }
}

@Composable
private fun SaturationValueField(
    hue: Float,
    saturation: Float,
    value: Float,
    onChange: (Float, Float) -> Unit,
) {
    val currentOnChange by rememberUpdatedState(onChange)
    val fieldDescription = stringResource(R.string.nd_color_field)
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.6f)
            .clip(RoundedCornerShape(16.dp))
            .semantics { contentDescription = fieldDescription }
            .pointerInput(Unit) {
                // x becomes saturation and y becomes value inverted, so the top edge is value 1;
                // on a 400×250 field, a tap at (100, 50) gives s 0.25 and v 0.8.
                fun pick(position: Offset) {
                    currentOnChange(
                        (position.x / size.width).coerceIn(0f, 1f),
                        1f - (position.y / size.height).coerceIn(0f, 1f),
                    )
                }
                detectTapGestures { offset -> pick(offset) }
            }
            .pointerInput(Unit) {
                // Repeats the pick mapping inline for each drag position, clamped the same way.
                detectDragGestures { change, _ ->
                    currentOnChange(
                        (change.position.x / size.width).coerceIn(0f, 1f),
                        1f - (change.position.y / size.height).coerceIn(0f, 1f),
                    )
                }
            },
    ) {
        // White to the pure hue across the width forms the saturation axis; it must be drawn
        // first, because the next rectangle is layered over it.
        drawRect(
            brush = Brush.horizontalGradient(
                listOf(ComposeColor.White, ComposeColor.hsv(hue, 1.0f, 1.0f)),
            ),
        )
        // Transparent to black from top to bottom darkens the field toward value 0, matching the
        // inverted y mapping.
        drawRect(
            brush = Brush.verticalGradient(
                listOf(ComposeColor.Transparent, ComposeColor.Black),
            ),
        )
        // Inverse of the pointer mapping: value 1 sits at the top and saturation 1 at the right
        // edge.
        val markerCenter = Offset(
            x = size.width * saturation,
            y = size.height * (1.0f - value),
        )
        // A white inner ring plus the black outer ring below keep the marker visible on both light
        // and dark parts of the field.
        drawCircle(
            color = ComposeColor.White,
            radius = 12.dp.toPx(),
            center = markerCenter,
            style = Stroke(width = 3.dp.toPx()),
        )
        drawCircle(
            color = ComposeColor.Black,
            radius = 14.dp.toPx(),
            center = markerCenter,
            style = Stroke(width = 1.dp.toPx()),
        )
    }
}

/** Parses `#RRGGBB` or `RRGGBB` (surrounding whitespace ignored); null when invalid. Pure. */
public fun parseHexColor(value: String): ComposeColor? {
    // Only one leading '#' is removed, so "##FF0000" still fails the length check.
    val cleaned = value.trim().removePrefix("#")
    // Exactly six hex digits are required, in either case; the short form "#FFF" is rejected.
    if (cleaned.length != 6 || cleaned.any { ch ->
            "0123456789abcdef".indexOf(ch.lowercaseChar()) < 0
        }
    ) {
        return null
    }
    // Six digits fit in 24 bits, and ORing in 0xFF000000 makes the color opaque; "ff8000" becomes
    // 0xFFFF8000.
    return ComposeColor(cleaned.toLong(16) or 0xFF000000L)
}

/** Hex `#RRGGBB` for any color. Pure. */
public fun toHex(color: ComposeColor): String {
    // The mask drops alpha, so any transparency is lost; 0x80FF8000 gives "#FF8000", and %06X
    // zero-pads, so pure blue gives "#0000FF".
    val rgb = color.toArgb() and 0xFFFFFF
    return "#%06X".format(rgb)
}
