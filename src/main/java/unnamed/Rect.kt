package unnamed

/** androidx.compose.ui.geometry.Rect under another name of the lowered code; BandRect holds it. */
class Rect(left: Float, top: Float, right: Float, bottom: Float) : BandRect(left, top, right, bottom)
