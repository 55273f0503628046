/*
 * Declares one operation that writes a request to a byte sink, possibly failing with
 * WriteException.
 */
package unnamed;

public interface Writer {
    void write(Sink byteOutput, WriteRequest request) throws WriteException;
}
