/*
 * The design's motion spec as its Kotlin callers use it: the source form of the lowered
 * MotionKt.java (same JVM class), whose copy stays out.
 */
@file:JvmName("MotionKt")

package de.dalbevik.design.theme

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

/** The emphasized-decelerate tween with rich motion; without it the default spec, and durationMillis is ignored. */
@Composable
fun <T> emphasizedSpec(durationMillis: Int = DalbevikMotion.MEDIUM_DURATION): FiniteAnimationSpec<T> =
    if (LocalDesignEffects.current.richMotion) tween(durationMillis, 0, DalbevikMotion.INSTANCE.emphasizedDecelerate) else spring()
