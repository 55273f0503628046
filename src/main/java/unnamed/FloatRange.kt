package unnamed

/** A ClosedFloatingPointRange<Float> (start..end) under the lowered code's name. */
class FloatRange(start: Float, end: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(end)
