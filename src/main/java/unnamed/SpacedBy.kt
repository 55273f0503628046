package unnamed

/** Arrangement.spacedBy(space) under another name of the lowered code (SpacedArrangement holds it). */
class SpacedBy(space: Float, rtlMirror: Boolean, mode: ArrangementMode) : SpacedArrangement(space, rtlMirror, mode)
