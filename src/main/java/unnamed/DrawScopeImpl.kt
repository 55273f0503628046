package unnamed

/** The canvas side of a draw scope as the lowered code reads it: its packed size and its draw context. */
class DrawScopeImpl(private val scope: androidx.compose.ui.graphics.drawscope.DrawScope) {
    @JvmField val drawContext: DrawContext = DrawContext(scope.drawContext)

    fun getSize(): Long = scope.size.packedValue
}
