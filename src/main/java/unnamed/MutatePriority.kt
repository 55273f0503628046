/*
 * Each constant holds the foundation MutatePriority of the same name in real, so callers convert
 * by reading that field.
 */
package unnamed

/** androidx.compose.foundation.MutatePriority under the lowered code's name. */
enum class MutatePriority(@JvmField val real: androidx.compose.foundation.MutatePriority) {
    Default(androidx.compose.foundation.MutatePriority.Default),
    UserInput(androidx.compose.foundation.MutatePriority.UserInput),
    PreventUserInput(androidx.compose.foundation.MutatePriority.PreventUserInput),
}
