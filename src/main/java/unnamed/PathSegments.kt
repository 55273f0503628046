package unnamed

/** R8-outlined runs of vector path calls, as TransferConflictPromptKt calls them. */
object PathSegments {
    /** lineTo(x, y), on to (x2, y2) (a vertical line where x2 is x), close. */
    @JvmStatic
    fun lineToVerticalLineTo(path: VectorPathBuilder, x: Float, y: Float, x2: Float, y2: Float) {
        path.lineTo(x, y)
        path.lineTo(x2, y2)
        path.close()
    }

    /** moveTo(x, y), horizontalLineToRelative(dx), verticalLineToRelative(dy). */
    @JvmStatic
    fun moveToHorizontalVertical(path: VectorPathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }
}
