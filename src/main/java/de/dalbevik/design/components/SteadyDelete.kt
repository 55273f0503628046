/*
 * Intercepts text input so that each platform connection is wrapped with one shared DeletePace,
 * and switches the editor to plain key events.
 */
package de.dalbevik.design.components

import android.text.InputType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.ae4
import unnamed.ce4
import unnamed.vd4
import unnamed.wd4

/** Step interval in milliseconds. */
private const val STEP_MILLIS = 90L

/**
 * Intercepts platform text input and wraps each created input connection in a
 * [SteadyDeleteConnection].
 */
@Composable
public fun SteadyDeleteInput(
    modifier: @Composable () -> Unit,
) {
    val pace = remember { DeletePace() }
    // Keyed on pace so the interceptor object stays stable across recompositions.
    val connect = remember(pace) {
        object : vd4 {
            override suspend fun interceptStartInputMethod(wrapper: wd4, session: ce4): Nothing {
                // The Nothing return type means this call never returns normally; the inputType
                // assignment runs after the platform connection is built, so it replaces whatever
                // type that set.
                session.b(
                    wd4 { outAttributes ->
                        SteadyDeleteConnection(
                            wrapper.a(outAttributes).also {
                                // TYPE_NULL: the editor takes plain key events.
                                outAttributes.inputType = InputType.TYPE_NULL
                            },
                            pace,
                        )
                    },
                )
            }
        }
    }
    ae4.a(connect, modifier)
}
