package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The scope of drawWithContent as the lowered code reads it; canvasScope is the scope drawn on. */
open class NodeDrawScope(real: ContentDrawScope) : ContentDrawingScope, ContentDrawScope by real {
    @JvmField val canvasScope: DrawScopeImpl = DrawScopeImpl(real)
}
