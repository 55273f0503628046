/*
 * Wraps an output stream in one of three behaviours chosen by the constructor and fixed in mode:
 * encrypting writes through a Cipher, writing ints and shorts in a chosen byte order through a
 * DataOutputStream, or passing bytes through while reporting a running byte total to a listener.
 * The target and state fields hold different objects in each mode, so every method switches on
 * mode and casts them. Calling a method meant for another mode fails with ClassCastException. For
 * a cipher stream, close must run, because it emits the cipher's final block.
 */
package unnamed;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;

public final class ModalOutputStream extends FilterOutputStream {

  // 0: cipher stream, 1: byte-order aware data stream, 2: counting stream
  public final byte mode;

  /**
   * Holds the Cipher in mode 0, a DataOutputStream over out in mode 1, and a WriteProgressListener
   * in mode 2.
   */
  public final Object target;

  /**
   * Holds a one-byte scratch buffer in mode 0, the ByteOrder in mode 1, and the shared AtomicLong
   * byte counter in mode 2.
   */
  public Object state;

  public ModalOutputStream(OutputStream out, ByteOrder byteOrder) {
    super(out);
    this.mode = 1;
    this.target = new DataOutputStream(out);
    this.state = byteOrder;
  }

  public ModalOutputStream(DataOutputStream dataOutputStream, Cipher cipher) {
    super(dataOutputStream);
    this.mode = 0;
    this.state = new byte[1];
    this.target = cipher;
  }

  public ModalOutputStream(OutputStream out, OutputStream fallback, WriteProgressListener bytesWrittenHandler, AtomicLong counter) {
    super(out);
    this.mode = 2;
    this.target = bytesWrittenHandler;
    this.state = counter;
  }

  /**
   * Adds len to the shared counter and passes the listener both the increment and the new total;
   * starting from 100, a len of 5 reports (5, 105).
   */
  public void addBytesWritten(int len) {
    ((WriteProgressListener) target).onProgress(len, ((AtomicLong) state).addAndGet(len));
  }

  /**
   * Valid only in mode 1; it writes the low 8 bits of val.
   */
  public void writeByte(int val) throws IOException {
    ((DataOutputStream) target).write(val);
  }

  @Override
  public void close() {
    try {
      switch (mode) {
        case 0: {
          IOException ioe;
          // The cipher is finalised first so that its last block reaches out before flush and
          // close. A failure here is remembered rather than thrown, so the stream still gets
          // closed.
          try {
            byte[] finalBlock = ((Cipher) target).doFinal();
            if (finalBlock != null) {
              out.write(finalBlock);
            }
            ioe = null;
          } catch (GeneralSecurityException e) {
            ioe = new CipherIOException("Error during cipher finalisation", e, (byte) 1);
          } catch (Exception e) {
            ioe = new IOException("Error closing stream: " + e);
          }
          try {
            flush();
            out.close();
          } catch (IOException e) {
            // An error from finalisation takes precedence over one from closing.
            if (null == ioe) {
              ioe = e;
            }
          }
          if (ioe != null) {
            throw ioe;
          }
          return;
        }
        case 1:
          super.close();
          return;
        case 2: {
          final Closeable stream = out;
          final byte[] emptyBytes = IoUtil.EMPTY_BYTES;
          if (stream != null) {
            try {
              stream.close();
            } catch (IOException e) {
              throw e;
            } catch (Exception e) {
              throw new IOException(e);
            }
          }
          return;
        }
      }
    } catch (Throwable thrown) {
      // close declares no checked exceptions, so any failure is rethrown unchecked.
      throw sneakyThrow(thrown);
    }
  }

  public void writeInt(int val) throws IOException {
    final DataOutputStream target = (DataOutputStream) this.target;
    // Little-endian writes the lowest byte first and big-endian the highest: 0x01020304 becomes 04
    // 03 02 01 or 01 02 03 04. Any other state writes nothing.
    if (((ByteOrder) state) == ByteOrder.LITTLE_ENDIAN) {
      target.write(val & 0xFF);
      target.write(val >>> 8 & 0xFF);
      target.write(val >>> 16 & 0xFF);
      target.write(val >>> 24 & 0xFF);
    } else if (((ByteOrder) state) == ByteOrder.BIG_ENDIAN) {
      target.write(val >>> 24 & 0xFF);
      target.write(val >>> 16 & 0xFF);
      target.write(val >>> 8 & 0xFF);
      target.write(val & 0xFF);
    }
  }

  @Override
  public void flush() throws IOException {
    switch (mode) {
      case 0:
        out.flush();
        return;
      case 1:
        super.flush();
        return;
      case 2:
        out.flush();
        return;
    }
  }

  public void writeShort(short val) throws IOException {
    final DataOutputStream target = (DataOutputStream) this.target;
    // Follows the same byte-order rule as writeInt, over two bytes.
    if (((ByteOrder) state) == ByteOrder.LITTLE_ENDIAN) {
      target.write(val & 0xFF);
      target.write(val >>> 8 & 0xFF);
    } else if (((ByteOrder) state == ByteOrder.BIG_ENDIAN) ) {
      target.write(val >>> 8 & 0xFF);
      target.write(val & 0xFF);
    }
  }

  public void writeUnsignedInt(long val) throws IOException {
    // Values up to 0xFFFF_FFFF are narrowed to int, which keeps the low 32 bits: 0xFFFF_FFFF
    // becomes -1 and is still written as four 0xFF bytes.
    if (val <= 0xFFFF_FFFFL) {
      writeInt((int) val);
    } else {
      Util.throwIllegalArgument("val is larger than the maximum value of a 32-bit unsigned integer");
    }
  }

  public void writeUnsignedShort(int val) throws IOException {
    // 0xFFFF narrows to short -1 and is still written as two 0xFF bytes.
    if (val <= 0xFFFF) {
      writeShort((short) val);
    } else {
      Util.throwIllegalArgument("val is larger than the maximum value of a 16-bit unsigned integer");
    }
  }

  @Override
  public final void write(byte[] b, int off, int len) throws IOException {
    switch (mode) {
      case 0: {
        // Cipher.update returns null when the input is too short to complete a new block, and
        // nothing is written in that case.
        final byte[] bytes = ((Cipher) target).update(b, off, len);
        if (bytes != null) {
          out.write(bytes);
        }
        break;
      }
      case 1:
        ((DataOutputStream) target).write(b, off, len);
        break;
      case 2:
        out.write(b, off, len);
        // Progress is reported only after the underlying write returns, so a failed write is not
        // counted.
        addBytesWritten(len);
        break;
    }
  }

  @Override
  public void write(byte[] b) throws IOException {
    switch (mode) {
      case 0: {
        // FilterOutputStream.write(byte[]) forwards to write(b, 0, b.length), so the bytes pass
        // through the cipher.
        super.write(b);
        return;
      }
      case 1:
        ((DataOutputStream) target).write(b);
        return;
      case 2: {
        final byte[] emptyBytes = IoUtil.EMPTY_BYTES;
        out.write(b);
        addBytesWritten((null == b) ? 0 : b.length);
        return;
      }
    }
  }

  @Override
  public void write(int b) throws IOException {
    switch (mode) {
      case 0: {
        // Reuses the one-byte buffer from state, so a single byte takes the same cipher update
        // path as an array.
        final byte[] ba = (byte[]) state;
        ba[0] = (byte) b;
        write(ba, 0, 1);
        break;
      }
      case 1:
        // Writes to out directly rather than through the DataOutputStream target.
        super.write(b);
        break;
      case 2:
        out.write(b);
        addBytesWritten(1);
        break;
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
