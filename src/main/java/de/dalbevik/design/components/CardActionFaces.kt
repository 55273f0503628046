/*
 * Kotlin faces of the lowered CardAction's constructor, in the two shapes its Kotlin callers use:
 * icon, label and click, and the full form with named flags and a trailing click.
 */
@file:JvmName("CardActionFaces")

package de.dalbevik.design.components

import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.r72

fun CardAction(icon: ImageVector, label: String, onClick: () -> Unit): CardAction =
    CardAction(icon, label, true, false, false, click(onClick))

fun CardAction(
    icon: ImageVector,
    label: String,
    enabled: Boolean = true,
    destructive: Boolean = false,
    selected: Boolean = false,
    onClick: () -> Unit,
): CardAction = CardAction(icon, label, enabled, destructive, selected, click(onClick))

// Typed as the constructor's raw r72, so that only the constructor takes it.
private fun click(onClick: () -> Unit): r72<*> = action(onClick)
