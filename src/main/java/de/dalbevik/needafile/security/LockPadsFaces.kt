@file:JvmName("LockPadsFaces")

package de.dalbevik.needafile.security

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import unnamed.Action
import unnamed.BodyBuilder
import unnamed.Composer

/** Kotlin face of the lowered PIN pad: [sequence] shown as dots, keys 0-9, delete and submit. */
@Composable
fun PinPad(sequence: String, onDigits: (Char) -> Unit, onDelete: () -> Unit, onSubmit: () -> Unit, enabled: Boolean = true) {
    LockPadsKt.PinPad(
        sequence,
        object : BodyBuilder<Any?, Any?> { override fun invoke(p1: Any?): Any? = onDigits(p1 as Char) },
        object : Action<Any?> { override fun invoke(): Any? = onDelete() },
        object : Action<Any?> { override fun invoke(): Any? = onSubmit() },
        enabled, Composer.wrap(currentComposer), 0, 0,
    )
}

/** Kotlin face of the lowered pattern pad: a drawn pattern goes to [onPattern] as its dots (0-8); a new [resetKey] clears the pad. */
@Composable
@Suppress("UNCHECKED_CAST")
fun PatternPad(onPattern: (List<Int>) -> Unit, resetKey: Int, isError: Boolean = false, enabled: Boolean = true) {
    LockPadsKt.PatternPad(
        object : BodyBuilder<Any?, Any?> { override fun invoke(p1: Any?): Any? = onPattern(p1 as List<Int>) },
        resetKey, isError, enabled, Composer.wrap(currentComposer), 0, 0,
    )
}
