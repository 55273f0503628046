package unnamed

/** The shape that a tile card gives each tile, under another name of the lowered code (RoundedShape is one). */
interface TextDirection : ShapeSpec
