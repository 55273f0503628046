/*
 * Buffered character reader over a StringReader that also tracks how many lines and characters
 * have been read, plus encoded bytes when an encoder is set. Reads go through an 8192-char buffer
 * refilled by fill, which keeps a marked region until reading passes readAheadLimit beyond it.
 * mark snapshots the counters and reset restores them along with the buffer position. The two
 * public read methods update the counters, while skip, readChar and readChars move through the
 * buffer without counting. After close the buffer is dropped, and operations that begin with
 * ensureOpen report the closed state through hq0.w.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.Objects;

public final class LineCountingReader extends Reader {

    public boolean closed;
    /**
     * Next buffer index to hand out; the chars from bufferPos up to bufferLimit are buffered but
     * unread.
     */
    public int bufferPos;
    public int bufferLimit;
    /**
     * A line is counted at \r, at \n not preceded by \r, and once at end of input when the
     * previous char was not a terminator.
     */
    public long lineNumber;
    /**
     * The marked* fields are snapshots taken by mark and written back by reset.
     */
    public long markedLineNumber;
    public long charCount;
    public long markedCharCount;
    public long byteCount;
    public long markedByteCount;
    /**
     * Buffer index of the mark, or -1 when none is held. readAheadLimit is how far past it reading
     * may go before fill gives the mark up.
     */
    public int markPos;
    public int readAheadLimit;
    public final StringReader input;
    public char[] buffer;
    /**
     * The last char seen by a counting read: -1 after end of input or close, and -2 before any
     * read, a value no read returns.
     */
    public int lastChar;
    public int markedLastChar;
    public final CharsetEncoder encoder;

    public LineCountingReader(StringReader input, Charset charset) {
        super();
        this.markPos = -1;
        this.readAheadLimit = -1;
        this.input = input;
        this.buffer = new char[8192];
        this.lastChar = -2;
        this.markedLastChar = -2;
        this.encoder = null;
    }

    public final void ensureOpen() {
        if (this.closed) {
            hq0.w("Closed");
        }

    }

    /**
     * A second call does nothing because closed is already set. Any throwable from closing the
     * input is rethrown unchecked.
     */
    public final void closeInput() {
        try {
            if (!this.closed) {
                this.input.close();
                this.buffer = null;
                this.closed = true;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public final void close() {
        // lastChar is set to end of input before the input and buffer are released.
        this.lastChar = -1;
        this.closeInput();
    }

    /**
     * Refills the buffer and returns the number of chars read, or -1. While a mark is held and
     * still within readAheadLimit, the marked chars are kept and new data is read in at bufferPos.
     * Otherwise the buffer is overwritten from index 0.
     */
    public final int fill() throws IOException {
        int mark = this.markPos;
        Reader reader = this.input;
        char[] current;
        int read;
        if (mark != -1) {
            int sinceMark = this.bufferPos - mark;
            int limit = this.readAheadLimit;
            if (sinceMark < limit) {
                // Keep the marked range: grow the buffer up to the limit, or move the mark to the front.
                keepMark:
                {
                    int markAt = this.markPos;
                    if (markAt == 0) {
                        current = this.buffer;
                        // Grows only when the mark is at index 0 and the limit exceeds the length,
                        // doubling but never past the limit. Example: with length 8192 and limit
                        // 20000 the buffer becomes 16384, and on the next refill it becomes 20000.
                        if (limit > current.length) {
                            int doubled = current.length * 2;
                            char[] grown = new char[doubled <= limit ? doubled : limit];
                            System.arraycopy(current, 0, grown, 0, current.length);
                            this.buffer = grown;
                            break keepMark;
                        }
                    }

                    if (markAt > 0) {
                        current = this.buffer;
                        // Slides everything from the mark to the front and shifts pos and limit
                        // down by the same amount, so offsets from the mark are kept. Example:
                        // with markPos 5000 and bufferPos 8192, bufferPos becomes 3192 and 5000
                        // slots free up.
                        System.arraycopy(current, markAt, current, 0, current.length - markAt);
                        int pos = this.bufferPos;
                        markAt = this.markPos;
                        this.bufferPos = pos - markAt;
                        this.bufferLimit -= markAt;
                        this.markPos = 0;
                    }
                }

                char[] target = this.buffer;
                int pos = this.bufferPos;
                read = reader.read(target, pos, target.length - pos);
                // A -1 leaves bufferLimit unchanged and is returned to the caller.
                if (read != -1) {
                    this.bufferLimit += read;
                }

                return read;
            }
        }

        // Reached with no mark, or once reading has gone readAheadLimit chars past it, so the mark
        // is dropped.
        current = this.buffer;
        read = reader.read(current, 0, current.length);
        // Only a positive read resets the position and limit; on -1 or 0 the old buffer state
        // stays.
        if (read > 0) {
            this.markPos = -1;
            this.bufferPos = 0;
            this.bufferLimit = read;
        }

        return read;
    }

    /**
     * A negative limit goes to i64.c instead of setting a mark.
     */
    public final void setMark(int limit) {
        if (limit >= 0) {
            this.ensureOpen();
            this.readAheadLimit = limit;
            this.markPos = this.bufferPos;
        } else {
            i64.c();
        }
    }

    /**
     * Returns the next buffered char (0 to 65535), refilling when the buffer is exhausted, or -1
     * at end of input. No counters change here.
     */
    public final int readChar() throws IOException {
        this.ensureOpen();
        if (this.bufferPos >= this.bufferLimit && this.fill() == -1) {
            return -1;
        } else {
            char[] buffer = this.buffer;
            int pos = this.bufferPos;
            this.bufferPos = pos + 1;
            return buffer[pos];
        }
    }

    /**
     * Copies up to length chars, first from the buffer and then through further fills. A
     * zero-length request returns 0 at once.
     */
    public final int readChars(char[] target, int offset, int length) throws IOException {
        this.ensureOpen();
        byte[] byteTable = cn2.a;
        Objects.requireNonNull(target, "char array");
        cn2.a(offset, length, target.length);
        if (length == 0) {
            return 0;
        }

        int remaining = length;
        while (remaining > 0) {
            int limit = this.bufferLimit;
            int pos = this.bufferPos;
            int available = limit - pos;
            if (available > 0) {
                if (available >= remaining) {
                    available = remaining;
                }

                System.arraycopy(this.buffer, pos, target, offset, available);
                this.bufferPos += available;
                offset += available;
                remaining -= available;
            }

            if (remaining == 0) {
                break;
            }

            Reader reader = this.input;
            // Once some chars have been delivered, an input that is not ready ends the call rather
            // than waiting for more.
            if (remaining < length && !reader.ready()) {
                break;
            }

            // Without a mark to keep, a large request is read past the buffer.
            int mark = this.markPos;
            // Example: with a buffer of 8192, no mark and 10000 chars still wanted, they are read
            // straight into target, and the loop ends after that one read even if it returns
            // fewer.
            if ((mark == -1 || this.bufferPos - mark >= this.readAheadLimit) && remaining >= this.buffer.length) {
                int read = reader.read(target, offset, remaining);
                if (read > 0) {
                    remaining -= read;
                    this.markPos = -1;
                }
                break;
            }

            if (this.fill() == -1) {
                break;
            }
        }

        int count = length - remaining;
        // Here length is positive, so a count of 0 means nothing arrived at all and is reported as
        // -1.
        if (count <= 0 && count != length) {
            return -1;
        } else {
            return count;
        }
    }

    /**
     * Rewinds to the mark; with no mark, hq0.w receives "mark == -1".
     */
    public final void resetBuffer() {
        this.ensureOpen();
        int mark = this.markPos;
        if (mark != -1) {
            this.bufferPos = mark;
        } else {
            hq0.w("mark == -1");
        }

    }

    /**
     * The counters are snapshotted together with the position, so that reset brings them back in
     * step with the rewound buffer.
     */
    public final void mark(int limit) {
        this.markedLineNumber = this.lineNumber;
        this.markedLastChar = this.lastChar;
        this.markedCharCount = this.charCount;
        this.markedByteCount = this.byteCount;
        this.setMark(limit);
    }

    public final boolean markSupported() {
        return true;
    }

    /**
     * Applies the line rules to one char, so \r\n counts once. Example: for a\r\nb then end, \r
     * adds 1, \n adds nothing, and the -1 after b adds 1, giving 2. A repeated -1 adds nothing,
     * since the previous char is then -1.
     */
    public final int read() throws IOException {
        int current = this.readChar();
        int previous = this.lastChar;
        if (current != 13) {
            if (current == 10) {
                if (previous != 13) {
                    ++this.lineNumber;
                }
            } else if (current == -1 && previous != 13 && previous != 10 && previous != -1) {
                ++this.lineNumber;
            }
        } else {
            ++this.lineNumber;
        }

        CharsetEncoder encoder = this.encoder;
        int encodedLength;
        char currentChar;
        char previousChar;
        // A non-surrogate char is encoded alone. A high surrogate adds 0 and waits for its
        // partner. A low surrogate is encoded together with the preceding high one, and a low
        // surrogate without one throws CharacterCodingException.
        if (encoder != null) {
            long bytes = this.byteCount;
            currentChar = (char) current;
            previousChar = (char) this.lastChar;
            if (!Character.isSurrogate(currentChar)) {
                encodedLength = encoder.encode(CharBuffer.wrap(new char[]{currentChar})).limit();
            } else if (Character.isHighSurrogate(currentChar)) {
                encodedLength = 0;
            } else {
                if (!Character.isSurrogatePair(previousChar, currentChar)) {
                    throw new CharacterCodingException();
                }

                encodedLength = encoder.encode(CharBuffer.wrap(new char[]{previousChar, currentChar})).limit();
            }

            this.byteCount = bytes + encodedLength;
        }

        this.lastChar = current;
        // End of input is recorded in lastChar but does not add to charCount.
        if (current != -1) {
            ++this.charCount;
        }
        return current;
    }

    /**
     * True while unread chars remain in the buffer or the input itself reports ready.
     */
    public final boolean ready() throws IOException {
        this.ensureOpen();
        int limit = this.bufferLimit;
        int pos = this.bufferPos;
        boolean ready;
        if (limit - pos <= 0 && !this.input.ready()) {
            ready = false;
        } else {
            ready = true;
        }

        return ready;
    }

    /**
     * The buffer is rewound first, so the counters are restored only if resetBuffer returns
     * normally.
     */
    public final void reset() {
        this.resetBuffer();
        this.lineNumber = this.markedLineNumber;
        this.lastChar = this.markedLastChar;
        this.charCount = this.markedCharCount;
        this.byteCount = this.markedByteCount;
    }

    /**
     * Advances bufferPos without touching any counter or lastChar. A negative count goes to i64.c
     * and returns 0. Example: with 3 chars buffered and a skip of 10, bufferPos moves to the end,
     * fill loads more, and the remaining 7 are taken from the new data. If input ends first, the
     * number actually skipped is returned.
     */
    public final long skip(long count) throws IOException {
        if (count >= 0L) {
            this.ensureOpen();
            if (count < 1L) {
                return 0L;
            }

            int limit = this.bufferLimit;
            int pos = this.bufferPos;
            // toIntExact runs only when count is no larger than the int-sized buffered span, so
            // the value fits in an int.
            if (limit - pos >= count) {
                this.bufferPos = Math.toIntExact(count) + pos;
                return count;
            }

            long skipped = limit - pos;
            this.bufferPos = limit;
            while (skipped < count) {
                if (this.fill() == -1) {
                    return skipped;
                }

                int newLimit = this.bufferLimit;
                int newPos = this.bufferPos;
                long needed = count - skipped;
                if (newLimit - newPos >= needed) {
                    this.bufferPos = Math.toIntExact(needed) + newPos;
                    return count;
                }

                skipped += (long) (newLimit - newPos);
                this.bufferPos = newLimit;
            }

            return count;
        } else {
            i64.c();
            return 0L;
        }
    }

    /**
     * Bulk read that counts lines by the same rules as read(). For a \n, the char before it comes
     * from this chunk, or from lastChar for the first char.
     */
    public final int read(char[] target, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }

        int count = this.readChars(target, offset, length);
        if (count > 0) {
            int index = offset;
            int end;
            while (true) {
                end = offset + count;
                if (index >= end) {
                    break;
                }

                char current = target[index];
                if (current == '\n') {
                    if (13 != (index > offset ? (int) target[index - 1] : this.lastChar)) {
                        ++this.lineNumber;
                    }
                } else if (current == '\r') {
                    ++this.lineNumber;
                }

                ++index;
            }

            // Only the final char is kept, so a \r ending one chunk stops a \n that starts the
            // next from being counted.
            this.lastChar = target[end - 1];
        } else if (count == -1) {
            // At end of input an unterminated last line is counted once; setting lastChar to -1
            // keeps later end-of-input reads from counting it again.
            int previous = this.lastChar;
            if (previous != 13 && previous != 10 && previous != -1) {
                ++this.lineNumber;
            }
            this.lastChar = -1;
        }

        if (count > 0) {
            this.charCount += (long) count;
        }
        return count;
    }

    /**
     * Rethrows any throwable unchanged. The unchecked type parameter lets checked exceptions pass
     * without a throws clause, and the return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
