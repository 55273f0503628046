/*
 * Reads the common PDU header through PduBase, then two unsigned 16-bit fields for type ordinal 12
 * and none for 13. Other types are rejected through Failures.reject.
 */
package unnamed;

import java.io.IOException;

public final class ParsedPduWithShorts extends PduBase {

    public short firstField;
    public short secondField;

    @Override
    public final void readPdu(PduReader pduContext) throws IOException {
        PduInput input = (PduInput) pduContext.input;
        super.readPdu(pduContext);
        switch (pduType.ordinal()) {
            case 12:
                firstField = (short) input.readUnsignedShort();
                secondField = (short) input.readUnsignedShort();
                // Skips the rest of the fragment; a 24-byte fragment leaves 4 bytes to skip here
                // and 8 in case 13.
                pduContext.skip(fragLength - 20);
                break;
            case 13:
                pduContext.skip(fragLength - 16);
                break;
            default:
                Failures.reject("Invalid PDU type: ", this.pduType);
                break;
        }
    }
}
