/*
 * Builds an SMB2 READ request with structure size 49 and serializes its body. The body holds
 * reserved bytes, a length capped by the connection's negotiated maximum, the file offset, the
 * payload's own encoding, and then fixed trailing fields.
 */
package unnamed;

/**
 * <p>The SMB2 READ Request packet is used to request a read from a file or named pipe.</p>
 */
public final class ReadRequest extends Smb2Request {

    public final DataBuffer payload;

    public final long fileOffset;

    public ReadRequest(TreeConnect session, DataBuffer buffer, long length, long offset, long point, int id) {
        super(49, session, Smb2Command.SMB2_READ, length, offset, id);
        payload = buffer;
        fileOffset = point;
    }

    @Override
    public final void writeTo(ByteWriter entity) {
        entity.writeInt(structureSize);
        entity.writeByte((byte) 0);
        entity.writeByte((byte) 0);
        // The requested length is capped at maxReadSize × 65536; with maxReadSize 16 the cap is
        // 1,048,576.
        entity.writeLong(Math.min(
                length,
                ((NegotiatedParams) connection).maxReadSize * 65536
        ));
        entity.writeFileOffset(fileOffset);
        payload.writeTo(entity);
        entity.writeLong(1L);
        entity.writeLong(0L);
        entity.writeLong(0L);
        entity.writeInt(0);
        entity.writeInt(0);
        entity.writeByte((byte) 0);
    }
}
