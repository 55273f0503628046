package unnamed

/** A semantics Role (3 is RadioButton) under another name of the lowered code. */
class RoleHolder(value: Int) : ClickRole(value)
