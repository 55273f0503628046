package unnamed

/** R8-outlined runs of vector path calls, as ServersPageKt calls them. */
object PathShortcuts {
    /** A new path that starts at (x, y). */
    @JvmStatic
    fun startAt(x: Float, y: Float): PathDrawer = PathDrawer(3).apply { moveTo(x, y) }

    /** lineToRelative(dx, dy), lineTo(x, y), close. */
    @JvmStatic
    fun finishWithLines(path: PathDrawer, dx: Float, dy: Float, x: Float, y: Float) {
        path.lineToRelative(dx, dy)
        path.lineTo(x, y)
        path.close()
    }
}
