/*
 * Adapts several byte targets to OutputStream, chosen by a kind byte: 0 an okio Buffer, 1 a
 * digest, 2 a cipher, 3 a RealBufferedSink, 4 a java.security Signature, and any other kind a
 * FileOutputStream. Each write forwards its bytes straight to the target. flush reaches the target
 * only for kinds 3 and 5, close only for kind 3, and the buffered sink is checked for being closed
 * before each write and flush. target is typed Object, so the kind passed to the constructor must
 * match the target's real class, or the first call fails with a ClassCastException.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import okio.Buffer;
import okio.BufferedSink;
import okio.RealBufferedSink;

public final class SwitchingOutputStream extends OutputStream {
    public final byte kind;
    /**
     * Set by two of the constructors; the kind-only constructor leaves it null.
     */
    public Object target;

    /**
     * Throws any Throwable as if it were unchecked: the generic cast lets checked exceptions such
     * as IOException leave write without being declared, and the RuntimeException return type lets
     * callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    private final void onWrite() {
    }

    private final void onFlush() {
    }

    private final void onClosed() {
    }

    public SwitchingOutputStream(BufferedSink sink, byte kind) {
        super();

        this.kind = kind;
        this.target = sink;
    }

    @Override
    public final void write(byte[] source, int offset, int byteCount) {
        try {
            switch (kind) {
                case 0: {
                    ((Buffer) target).write(source, offset, byteCount);
                    return;
                }
                case 1: {
                    DigestEngine digest = (DigestEngine) target;

                    digest.update(source, offset, byteCount);
                    return;
                }
                case 2: {
                    CipherEngine gcmCipher = (CipherEngine) target;

                    gcmCipher.update(source, offset, byteCount);
                    return;
                }
                case 3: {
                    RealBufferedSink sink = (RealBufferedSink) target;

                    // Writing to a closed sink is refused with an illegal-state error instead of
                    // being buffered.
                    if (!sink.closed) {
                        sink.bufferField.write(source, offset, byteCount);
                        // okio's emitCompleteSegments pushes full buffered segments downstream
                        // right away and keeps only the partial tail in the buffer.
                        sink.emitCompleteSegments();
                    } else {
                        Checks.illegalState("closed");
                    }
                    return;
                }
                case 4: {
                    try {
                        Signature signature = (Signature) target;

                        signature.update(source, offset, byteCount);
                        return;
                    } catch (SignatureException e2) {
                        // Signature.update throws SignatureException when the object has not been
                        // initialised; the exception is wrapped together with its message.
                        throw Results.wrapException(e2.getMessage(), e2);
                    }
                }
                default: {
                    ((FileOutputStream) target).write(source, offset, byteCount);
                    return;
                }
            }
        } catch (Throwable e3) {
            // Every failure from the switch is rethrown unchanged, including the wrapped signature
            // error.
            throw rethrow(e3);
        }
    }

    @Override
    public final void write(int oneByte) throws IOException {
        switch (kind) {
            case 0: {
                ((Buffer) target).writeByte(oneByte);
                break;
            }
            case 1: {
                DigestEngine digest = (DigestEngine) target;

                // Only the low eight bits of oneByte are used, as the OutputStream.write(int)
                // contract requires.
                digest.update((byte) oneByte);
                break;
            }
            case 2: {
                CipherEngine gcmCipher = (CipherEngine) target;

                gcmCipher.update((byte) oneByte);
                break;
            }
            case 3: {
                RealBufferedSink sink = (RealBufferedSink) target;

                if (!sink.closed) {
                    sink.bufferField.writeByte((byte) oneByte);
                    sink.emitCompleteSegments();
                } else {
                    Checks.illegalState("closed");
                }
                break;
            }
            case 4: {
                try {
                    Signature signature = (Signature) target;

                    signature.update((byte) oneByte);
                    break;
                } catch (SignatureException e2) {
                    throw Results.wrapException(e2.getMessage(), e2);
                }
            }
            default: {
                ((FileOutputStream) target).write(oneByte);
            }
        }
    }

    @Override
    public void write(byte[] source) throws IOException {
        // Kinds 5 and 4 take the whole array at once; the others go through
        // OutputStream.write(byte[]), which calls write(source, 0, source.length).
        Signature signature;
        if (kind == 5) {
            ((FileOutputStream) target).write(source);
        } else if (kind != 4) {
            super.write(source);
        } else {
            try {
                signature = (Signature) target;
                signature.update(source);
            } catch (SignatureException e) {
                throw Results.wrapException(e.getMessage(), e);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        if (kind == 0) {
            // A buffer has nothing to flush
        } else if (kind == 3) {
            RealBufferedSink sink = (RealBufferedSink) target;
            // A closed sink is skipped, so flushing after close does not throw.
            if (!sink.closed) {
                sink.flush();
            }
        } else if (kind == 5) {
            ((FileOutputStream) target).flush();
        } else {
            super.flush();
        }
    }

    @Override
    public void close() throws IOException {
        // Kind 3 closes its sink; kinds 0 and 5 do nothing, and the rest fall to
        // OutputStream.close, which does nothing.
        if (kind == 3) {
            ((RealBufferedSink) target).close();
        } else if (kind != 0 && kind != 5) {
            super.close();
        }
    }

    /**
     * target stays null and must be assigned before any write or flush that uses it.
     */
    public SwitchingOutputStream(byte kind) {
        super();

        this.kind = kind;
    }

    public SwitchingOutputStream(Object stream, byte kind) {
        super();

        this.kind = kind;
        this.target = stream;
    }

    @Override
    public String toString() {
        String str;
        if (kind == 0) {
            // The buffer and sink kinds describe themselves as the target's text followed by
            // .outputStream().
            str = (Buffer) target + ".outputStream()";
        } else {
            if (kind == 3) {
                str = (RealBufferedSink) target + ".outputStream()";
            } else {
                str = super.toString();
            }
        }
        return str;
    }
}
