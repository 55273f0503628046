@file:JvmName("LoweredCalls")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition of [this], the composer that a lowered caller handed to a
 * holder: lets a holder read the caller's own default mask before it calls a Compose function
 * whose JVM name Java cannot call.
 */
internal fun Composer.compose(content: @Composable () -> kotlin.Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> kotlin.Unit).invoke(this, 0)
}
