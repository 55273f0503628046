package unnamed

/** androidx.compose.ui.semantics.Role under another name of the lowered code (ClickRole holds it). */
class RoleValue(value: Int) : ClickRole(value)
