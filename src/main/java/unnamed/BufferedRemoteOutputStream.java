/*
 * Output stream that turns each write into a WRITE request on a remote file, at an offset it
 * tracks itself, starting from the position given to the constructor. Requests are sent without
 * waiting, and their pending replies are queued in send order. write waits for the oldest reply
 * only when the queue grows long. flush, and close through it, wait for every outstanding reply in
 * turn.
 */
package unnamed;

import java.io.OutputStream;
import java.util.LinkedList;

public final class BufferedRemoteOutputStream extends OutputStream {
  public final byte[] singleByte = new byte[1];
  public long position;
  public final LinkedList<PendingResponse> pendingWrites;
  public final ReadDirCommand owner;

  @Override
  public final void close() {
    this.flush();
  }

  @Override
  public final void flush() {
    // Replies are awaited oldest first, with a 30-second limit each. ensureOk on a failed reply
    // stops the drain, and the later replies stay queued.
    while(!this.pendingWrites.isEmpty()) {
        PendingResponse pendingWrite = this.pendingWrites.remove();
        ((ReplyPacket)pendingWrite.await(30000L)).ensureOk();
    }
  }

  @Override
  public final void write(byte[] bytes, int srcOffset, int numBytes) {
    final RequestEngine connectionState = (RequestEngine)this.owner.requester;
    final LinkedList<PendingResponse> pendingWrites = this.pendingWrites;

    // Keep at most 16 writes in flight before waiting for the oldest one.
    if (pendingWrites.size() > 16) {
      // Waiting on the oldest reply here surfaces an error from an earlier write before a new
      // request is queued.
      PendingResponse pendingWrite = pendingWrites.remove();

      ((ReplyPacket)pendingWrite.await(30000L)).ensureOk();
    }

    final OutboundPacketBuffer request = this.owner.newRequest(RequestType.WRITE);
    // The offset comes from position, which only advances after the request is handed to the
    // sender. Consecutive writes therefore land back to back: 10 bytes at offset 0 are followed by
    // the next write at offset 10.
    request.putOffset(this.position);
    request.putData(srcOffset, numBytes, bytes);
    pendingWrites.add(connectionState.send(request));
    this.position += numBytes;
  }

  @Override
  public final void write(int value) {
    byte[] singleByte = this.singleByte;
    // The same one-byte array is reused on every call, so the write of the previous call must have
    // copied it into its request already.
    singleByte[0] = (byte) value;
    this.write(singleByte, 0, 1);
  }

  public BufferedRemoteOutputStream(ReadDirCommand file, long startPosition) {
    super();
      this.owner = file;
      this.position = startPosition;

    pendingWrites = new LinkedList<>();
  }
}
