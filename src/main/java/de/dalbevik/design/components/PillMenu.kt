package de.dalbevik.design.components

import unnamed.sq2

/**
 * A labeled menu of [actions].
 */
data class PillMenu(
    val icon: sq2,
    val label: String,
    val actions: List<PillAction>,
)
