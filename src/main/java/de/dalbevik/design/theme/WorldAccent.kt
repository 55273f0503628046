/*
 * Groups one world's accent colors into a single value, each color paired with the one drawn on
 * it.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color as bi0

/**
 * Selection and mark default to the container and main pairs; the danger pair stays null unless
 * given.
 */
data class WorldAccent(
	public val color: bi0,
	public val onColor: bi0,
	public val container: bi0,
	public val onContainer: bi0,
	public val selection: bi0 = container,
	public val onSelection: bi0 = onContainer,
	public val mark: bi0 = color,
	public val onMark: bi0 = onColor,
	public val danger: bi0? = null,
	public val onDanger: bi0? = null,
)
