package de.dalbevik.design.components

/**
 * One line of a device display: its text, tone and optional detail, and the key that decides when
 * the display animates to a new line (lines with the same key change in place).
 */
data class DisplayLine(val text: String, val tone: StatusTone, val detail: String?, val key: Any?)
