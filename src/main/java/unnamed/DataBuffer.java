package unnamed;

import com.hierynomus.smbj.io.ByteChunkProvider;

/** smbj's ByteChunkProvider: bytes to send and the offset they go to. */
public abstract class DataBuffer {
    public final long offset;

    DataBuffer(long offset) {
        this.offset = offset;
    }

    public abstract int available();

    abstract ByteChunkProvider real();
}
