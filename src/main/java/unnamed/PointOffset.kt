package unnamed

import androidx.compose.ui.geometry.Offset

/** An Offset as the lowered code holds it: its packed value (x's float bits high, y's low). */
class PointOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun of(offset: Offset): PointOffset =
            PointOffset((java.lang.Float.floatToRawIntBits(offset.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(offset.y).toLong() and 0xffffffffL))

        /** Offset.minus on packed values. */
        @JvmStatic
        fun minus(a: Long, b: Long): Long = of(unpack(a) - unpack(b)).packedValue

        /** Offset.getDistance on a packed value. */
        @JvmStatic
        fun distance(packed: Long): Float = unpack(packed).getDistance()

        private fun unpack(packed: Long) =
            Offset(java.lang.Float.intBitsToFloat((packed ushr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
    }
}
