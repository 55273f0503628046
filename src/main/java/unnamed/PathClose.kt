package unnamed

/** PathNode.Close under the lowered code's name (VectorBuilder.addPath hands on the real one). */
object PathClose
