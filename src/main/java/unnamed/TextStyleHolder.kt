package unnamed

/** What the lowered code reads from LocalTextStyle: the current body text style. */
class TextStyleHolder(@JvmField val bodyStyle: androidx.compose.ui.text.TextStyle)
