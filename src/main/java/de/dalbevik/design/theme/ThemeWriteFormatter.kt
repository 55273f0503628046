package de.dalbevik.design.theme

import unnamed.bi0
import unnamed.c82
import unnamed.nf6

/**
 * Turns a theme color into the text that is stored for it.
 */
private object ThemeWriteFormatter : c82<bi0, CharSequence> {
	/**
	 * Only field a is stored, so colors with equal a store identically.
	 */
	override fun invoke(value: bi0): CharSequence = nf6.R(value.a).toString()
}
