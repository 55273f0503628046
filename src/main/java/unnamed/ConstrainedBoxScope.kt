package unnamed

/** A name of BoxWithConstraintsScope; ConstrainedScope is the one the lowered code is given. */
interface ConstrainedBoxScope
