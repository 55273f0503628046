/*
 * A deferred task that writes one frame with its two stored integers on a connection's writer,
 * then returns unit.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolWriteTask implements UnitCallback {
    public final ProtocolConnection connection;
    public final int firstValue;
    public final int secondValue;

    public ProtocolWriteTask(ProtocolConnection connection, int firstValue, int secondValue) {
        this.connection = connection;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // unnamed.UnitCallback
    public final Object invoke() {
        ProtocolConnection conn = this.connection;
        int i = this.firstValue;
        int i2 = this.secondValue;
        try {
            // Keeps the IOException catch legal; the writer declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            // The third argument is always true for frames written here.
            conn.writer.writeFrame(i, i2, true);
        } catch (IOException e) {
            // A failed write fails the whole connection, passing PROTOCOL_ERROR as both codes
            // together with the cause.
            conn.fail(ProtocolErrorCode.PROTOCOL_ERROR, ProtocolErrorCode.PROTOCOL_ERROR, e);
        }
        return UnitValue.INSTANCE;
    }
}
