/*
 * Serves random-access reads of a vault file's cleartext by mapping each requested byte range onto
 * fixed-size cleartext chunks. read walks the range chunk by chunk. chunk looks in the LRU cache
 * and, on a miss, decryptFrom fetches up to READ_AHEAD_CHUNKS ciphertext chunks in one storage
 * read and decrypts each into the cache. The header is fetched and decrypted once, on the first
 * chunk decryption, and is then shared by all chunks. Chunk geometry and the ciphertext end offset
 * are computed once in the constructor from the cryptor and the cleartext size.
 */
package de.dalbevik.needafile.vault;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.cryptomator.cryptolib.api.AuthenticationFailedException;
import org.cryptomator.cryptolib.api.Cryptor;
import org.cryptomator.cryptolib.api.FileContentCryptor;
import org.cryptomator.cryptolib.api.FileHeader;

import unnamed.ChunkLogger;
import unnamed.ErrorLogger;

/**
 * Lee el contenido descifrado de un archivo cifrado con Cryptomator dentro de la bóveda.
 *
 * El archivo cifrado se compone de una cabecera y de bloques cifrados (cipher chunk). Por eso se
 * descifra por bloques bajo demanda y los bloques descifrados se guardan en una caché.
 */
public final class VaultFileReader {
    // Bloques descifrados guardados.
    public static final int KEPT_CHUNKS = 64;
    // Bloques cifrados leídos de una vez (así no se lee y descifra uno a uno).
    public static final int READ_AHEAD_CHUNKS = 16;

    private final VaultStorage storage;
    private final String contentPath;
    private final Cryptor cryptor;
    private final long size;
    private final FileContentCryptor contentCryptor;
    private final int headerSize;
    private final int clearChunkSize;
    private final int cipherChunkSize;
    private final long chunkCount;
    private final long cipherEnd;
    // Cabecera del archivo, leída y descifrada al primer uso.
    private FileHeader header;
    // Cache LRU con bloques descifrados (clave = índice de bloque).
    private final ChunkCache chunks;

    /**
     * size is the cleartext length, and every derived value is fixed here, so a file of another
     * length needs a new reader.
     */
    public VaultFileReader(VaultStorage storage, String contentPath, Cryptor cryptor, long size) {
        this.storage = storage;
        this.contentPath = contentPath;
        this.cryptor = cryptor;
        this.size = size;
        contentCryptor = cryptor.fileContentCryptor();
        headerSize = cryptor.fileHeaderCryptor().headerSize();
        clearChunkSize = contentCryptor.cleartextChunkSize();
        cipherChunkSize = contentCryptor.ciphertextChunkSize();
        // This is ceiling division: with 1000-byte cleartext chunks, size 2500 gives (2500 + 999)
        // / 1000 = 3 chunks, and size 0 gives 0.
        chunkCount = (size + clearChunkSize - 1L) / clearChunkSize;
        // This is the absolute offset just past the last ciphertext byte, so read-ahead never asks
        // storage for bytes beyond the encrypted content.
        cipherEnd = contentCryptor.ciphertextSize(size) + headerSize;
        chunks = new ChunkCache();
    }

    /** Lee [length] bytes del contenido descifrado a partir de [position] en [buffer]; devuelve los bytes leídos (o 0). */
    public final int read(long position, int length, byte[] buffer) throws IOException {
        // Reads at or past the end, or with no length, return 0 without touching storage or the
        // header.
        if (position >= size || length <= 0) {
            return 0;
        }
        // The end is clamped to size, so a request running past the file returns only the bytes
        // that remain, copied into buffer from offset 0.
        long end = Math.min(length + position, size);
        long pos = position;
        int off = 0;
        while (pos < end) {
            // With 1000-byte chunks, pos 2500 gives index 2 and inChunk 500.
            long index = pos / clearChunkSize;
            byte[] data = chunk(index);
            int inChunk = (int) (pos - clearChunkSize * index);
            // The copy stops at the chunk end or the request end, whichever comes first; the last
            // chunk may be shorter than clearChunkSize.
            int toCopy = Math.min(data.length - inChunk, (int) (end - pos));
            // With toCopy at 0, pos would never advance and the loop would not end, so the read
            // stops and reports 0 instead of a partial count.
            if (toCopy <= 0) {
                ChunkLogger.warn("Chunk ", index, " is too short");
                return 0;
            }
            System.arraycopy(data, inChunk, buffer, off, toCopy);
            pos += toCopy;
            off += toCopy;
        }
        return off;
    }

    /**
     * Only the cached cleartext is dropped; a later read refills the cache from storage.
     */
    public final void close() {
        chunks.clear();
    }

    public final long getSize() {
        return size;
    }

    private byte[] chunk(long index) throws IOException {
        // On a miss, a run starting at index is decrypted, so index is cached first; a run adds at
        // most 16 entries and 64 are kept, so its own run cannot evict it before the second
        // lookup.
        byte[] data = chunks.get(index);
        if (data == null) {
            decryptFrom(index);
            byte[] decrypted = chunks.get(index);
            if (decrypted != null) {
                return decrypted;
            }
            ChunkLogger.warn("Chunk ", index, " is missing");
            return null;
        }
        return data;
    }

    private void decryptFrom(long start) throws IOException {
        // Read-ahead stops at the last chunk: with 20 chunks and start 10, min(16, 10) gives 10
        // chunks.
        int read = (int) Math.min(READ_AHEAD_CHUNKS, chunkCount - start);
        // Ciphertext chunks follow the header back to back, so chunk n starts at headerSize + n *
        // cipherChunkSize.
        long offset = cipherChunkSize * start + headerSize;
        // The length is also capped at cipherEnd, because the final ciphertext chunk can be
        // shorter than cipherChunkSize.
        byte[] cipher = fetch(offset, (int) Math.min((long) read * cipherChunkSize, cipherEnd - offset));
        int pos = 0;
        long index = start;
        while (pos < cipher.length) {
            int len = Math.min(cipherChunkSize, cipher.length - pos);
            ByteBuffer clear;
            try {
                // Each chunk is decrypted with its own index and the shared header, and the true
                // flag asks for authentication.
                clear = contentCryptor.decryptChunk(ByteBuffer.wrap(Arrays.copyOfRange(cipher, pos, pos + len)), index,
                        getHeader(), true);
            } catch (AuthenticationFailedException e) {
                // Authentication failures become IOException, so callers handle them like other
                // read errors; chunks decrypted earlier in this run stay cached.
                throw new IOException("Damaged chunk " + index, e);
            }
            byte[] bytes = new byte[clear.remaining()];
            clear.get(bytes);
            chunks.put(index, bytes);
            pos += len;
            index++;
        }
    }

    /**
     * Lee [length] bytes del archivo cifrado en [offset]. Un error después de haber leído todo se
     * ignora.
     */
    private byte[] fetch(long offset, int length) throws IOException {
        byte[] buffer = new byte[length];
        // The count is held in a one-element array so that the callback lambda can update it and
        // this method can inspect it after the callback returns or throws.
        int[] read = {0};
        try {
            storage.readFrom(contentPath, offset, stream -> readInto(read, length, buffer, (InputStream) stream));
        } catch (Exception error) {
            // A storage exception is ignored only when every requested byte had already been read.
            if (read[0] < length) {
                throw error;
            }
        }
        if (read[0] >= length) {
            return buffer;
        }
        ErrorLogger.warn("File ends early");
        throw new IOException("File ends early");
    }

    // Rellena [buffer] desde [stream] hasta [length] bytes o hasta el final del flujo.
    private static kotlin.Unit readInto(int[] read, int length, byte[] buffer, InputStream stream) {
        try {
            // The count restarts at 0, so each callback run reports only what it read itself.
            read[0] = 0;
            // InputStream.read may return fewer bytes than asked, so the read loops; at end of
            // stream it stops with read[0] below length for fetch to detect.
            while (read[0] < length) {
                int n = stream.read(buffer, read[0], length - read[0]);
                if (n < 0) {
                    break;
                }
                read[0] += n;
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            // Checked exceptions from the stream pass through unchanged, because the callback
            // cannot declare them.
            throw rethrow(error);
        }
    }

    /**
     * Because the method is synchronized, concurrent first reads decrypt the header once and share
     * one FileHeader.
     */
    private synchronized FileHeader getHeader() throws IOException {
        if (header == null) {
            try {
                header = cryptor.fileHeaderCryptor().decryptHeader(ByteBuffer.wrap(fetch(0L, headerSize)));
            } catch (AuthenticationFailedException e) {
                throw new IOException("Damaged header", e);
            }
        }
        return header;
    }

    // Lanza la excepción sin declararla (para excepciones comprobadas dentro de callbacks).
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as it is; the RuntimeException
        // return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
