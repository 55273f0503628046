package unnamed

/** A name of androidx.compose.ui.Modifier for a fill modifier; ModifierCompanion is one. */
interface FillModifier : Modifier
