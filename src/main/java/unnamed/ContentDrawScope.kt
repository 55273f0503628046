package unnamed

/** ui's ContentDrawScope under another name of the lowered code (LayoutNodeDrawScope is the one made). */
interface ContentDrawScope : ContentDrawingScope
