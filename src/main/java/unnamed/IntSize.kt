package unnamed

/** ui's IntSize under the lowered code's name: width in the high 32 bits, height in the low. */
class IntSize(@JvmField val packedValue: Long)
