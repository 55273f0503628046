/*
 * Contract for messages that serialize themselves to a ByteWriter and report their flags and size.
 */
package unnamed;

public interface EncodableMessage {

    void writeTo(ByteWriter writer) throws EncodeException;

    int getFlags();

    int getSize();
}
