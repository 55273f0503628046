package de.dalbevik.design.settings

import android.content.Context
import android.net.Uri
import de.dalbevik.design.theme.ThemeSettingsStore

// Importiert die gewählte Schriftdatei und übernimmt sie bei Erfolg in die Einstellungen.
private suspend fun importAndApplyFont(
    context: Context,
    uri: Uri,
    store: ThemeSettingsStore,
) {
    // When importFont returns null, the store is not updated and the current font stays.
    importFont(context, uri)?.let { name -> store.update { it.copy(fontName = name) } }
}
