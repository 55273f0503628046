package de.dalbevik.design.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import de.dalbevik.design.theme.AccentSource
import de.dalbevik.design.theme.ThemeSettingsStore
import kotlinx.coroutines.CoroutineScope

/**
 * Schließt den Farbwähler und übernimmt die gewählte Farbe als eigenen Akzent;
 * die Farbe rückt an den Anfang der gespeicherten Farben (höchstens 12).
 */
private class SavedColorSelection(
    private val showColorPicker: MutableState<Boolean>,
    private val pickerStart: MutableState<Long?>,
    private val scope: CoroutineScope,
    private val store: ThemeSettingsStore,
) : (Color) -> Unit {
    override fun invoke(color: Color) {
        // The picker closes and its start value is reset before the settings are saved, so the
        // dialog never stays open.
        showColorPicker.value = false
        pickerStart.value = null
        // Move the color to the front and drop its earlier copy, so the list keeps no duplicates.
        // Example: saved [A, B, C], pick B, gives [B, A, C]. The cap of 12 drops the oldest
        // entries.
        scope.appearanceSettingsUpdate(store) { settings ->
            settings.copy(
                accentSource = AccentSource.CUSTOM,
                customAccent = color,
                savedColors = (listOf(color) + settings.savedColors.filterNot { it == color })
                    .take(12),
            )
        }
    }
}
