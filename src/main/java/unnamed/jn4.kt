package unnamed

import okhttp3.internal.connection.RealConnection
import java.net.Socket

/** okhttp's RealConnection (R8 names): its calls p, noNewExchanges j and socket e. */
class jn4(private val real: RealConnection) {
    val p: List<*> get() = real.calls
    var j: Boolean
        get() = real.noNewExchanges
        set(value) {
            real.noNewExchanges = value
        }
    val e: Socket get() = real.socket()
}
