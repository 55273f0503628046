package de.dalbevik.design.theme

/**
 * Colours that signal a state the same way in every theme and world. Written from its caller (the fetch
 * dialog's hourglass): [warning] is the amber of the accent presets.
 */
object SignalColors {
    val warning = AccentPreset.AMBER.color
}
