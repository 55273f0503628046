package unnamed

/** ui's Role (a value class over an int) under another name of the lowered code; ClickRole holds it. */
class Role(value: Int) : ClickRole(value)
