package de.dalbevik.design.myzel

import de.dalbevik.design.components.KeyStyle

/**
 * Ein Schlüssel im Layout eines Eingabedialogs.
 *
 * @param style Darstellungsart des Schlüssels.
 */
data class DialogKey(
    /** Beschriftung des Schlüssels. */
    val label: String,
    val style: KeyStyle,
    /** false = ausgegraut. */
    val enabled: Boolean = true,
    /** Aktion bei Antippen. */
    val onClick: () -> Unit,
)
