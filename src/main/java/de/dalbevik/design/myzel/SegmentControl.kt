package de.dalbevik.design.myzel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.DeviceKey
import de.dalbevik.design.components.KeyStyle

/**
 * The Myzel segment choice, written from its caller (the onboarding's appearance lines): one key per item
 * side by side, the selected one lit in the signal style and the others aluminium; a key selects its item.
 */
@Composable
fun <T> SegmentControl(items: List<T>, selected: T, label: @Composable (T) -> String, onSelect: (T) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        items.forEach { item ->
            DeviceKey(
                label = label(item),
                onClick = { onSelect(item) },
                style = if (item == selected) KeyStyle.SIGNAL else KeyStyle.ALU,
                height = 40.dp,
            )
        }
    }
}
