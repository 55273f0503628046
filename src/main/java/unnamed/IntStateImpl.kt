package unnamed

/** A snapshot int state (mutableIntStateOf) under another name of the lowered code. */
class IntStateImpl(value: Int) : MutableIntState(value)
