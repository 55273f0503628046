package unnamed

/** Arrangement.spacedBy(space) under another name of the lowered code (SpacedBy holds it). */
class ArrangementSpacing(space: Float, rtlMirror: Boolean, alignment: Any?) : SpacedBy(space, rtlMirror, alignment)
