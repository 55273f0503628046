package unnamed

/** The scope of drawWithContent under another name of the lowered code; canvasDrawScope is the scope drawn on. */
class LayoutNodeDrawScope(real: androidx.compose.ui.graphics.drawscope.ContentDrawScope) : NodeDrawScope(real), ContentDrawScope, CanvasDrawScope {
    @JvmField val canvasDrawScope: CanvasDrawScope = this
}
