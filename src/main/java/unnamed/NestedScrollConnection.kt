package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection as RealNestedScrollConnection

/**
 * androidx.compose.ui.input.nestedscroll.NestedScrollConnection with the lowered code's member names
 * (offsets and velocities as their packed longs, the source as its int): the real members hand on to them.
 */
interface NestedScrollConnection : RealNestedScrollConnection {
    fun onPreScroll_OzD1aCk(available: Long, source: Int): Long = 0L

    fun onPostScroll_DzOQY0M(consumed: Long, available: Long, source: Int): Long = 0L

    fun onPreFling_QWom1Mo(available: Long, continuation: Continuation<Any?>): Any? = Velocity.Zero

    fun onPostFling_RZ2iAVY(consumed: Long, available: Long, continuation: Continuation<Any?>): Any? = Velocity.Zero

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(onPreScroll_OzD1aCk(available.packedValue, source.code()))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(onPostScroll_DzOQY0M(consumed.packedValue, available.packedValue, source.code()))

    override suspend fun onPreFling(available: Velocity): Velocity =
        suspendCoroutineUninterceptedOrReturn<Any?> { onPreFling_QWom1Mo(available.packed(), it) } as Velocity

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        suspendCoroutineUninterceptedOrReturn<Any?> { onPostFling_RZ2iAVY(consumed.packed(), available.packed(), it) } as Velocity
}

/** NestedScrollSource's int (UserInput 1, SideEffect 2). */
private fun NestedScrollSource.code(): Int = if (this == NestedScrollSource.UserInput) 1 else 2

/** A Velocity as its packed long (x in the high, y in the low 32 bits). */
private fun Velocity.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
