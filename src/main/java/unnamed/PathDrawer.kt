package unnamed

/** The vector PathBuilder under ServersPageKt's name (the byte is the builder's unused default mask). */
class PathDrawer(@Suppress("UNUSED_PARAMETER") defaults: Byte) : VectorPath() {
    fun moveToRelative(dx: Float, dy: Float) { real.moveToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { real.horizontalLineTo(x) }
    fun verticalLineTo(y: Float) { real.verticalLineTo(y) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
}
