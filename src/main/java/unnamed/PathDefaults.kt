package unnamed

/** The vector path defaults under the lowered code's name. */
object PathDefaults {
    /** VectorKt.DefaultFillType: PathFillType.NonZero, whose value is 0. */
    const val FILL_TYPE: Int = 0
}
