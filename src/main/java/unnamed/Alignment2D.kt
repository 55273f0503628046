package unnamed

import androidx.compose.ui.Alignment

/** A two-dimensional Alignment under BrowserLayoutKt's name; it aligns as the real one does. */
class Alignment2D(@JvmField val real: Alignment) : BoxAlignment, Alignment by real
