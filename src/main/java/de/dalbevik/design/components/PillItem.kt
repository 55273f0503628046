package de.dalbevik.design.components

import unnamed.sq2

/**
 * A labeled icon.
 * @property badgeCount Optional count for a badge on the icon; null for none.
 */
data class PillItem(
    val icon: sq2,
    val label: String,
    val badgeCount: Int? = null,
)
