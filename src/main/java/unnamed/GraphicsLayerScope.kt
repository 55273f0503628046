package unnamed

/** ui's GraphicsLayerScope as the lowered code's layer blocks take it (ReusableGraphicsLayerScope is the one made). */
interface GraphicsLayerScope
