package unnamed

import androidx.compose.ui.unit.IntSize

/** An IntSize (packed: width in the high 32 bits, height in the low ones) under the second obfuscated build's name. */
class ut2(@JvmField val a: Long) {
    /** The packed form of a boxed IntSize, as a size callback is given it. */
    constructor(size: Any) : this((size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) })
}
