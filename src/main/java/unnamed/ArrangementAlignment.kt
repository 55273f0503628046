package unnamed

/** The alignment lambda of a spaced arrangement in the lowered code (the kind picks it; SpacedArrangement packs at the start). */
class ArrangementAlignment(@JvmField val kind: Byte)
