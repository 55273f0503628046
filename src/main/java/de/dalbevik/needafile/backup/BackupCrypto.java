/*
 * Turns backup JSON into a password-sealed file and back. encrypt gzips the content and derives a
 * 32-byte key from the password and a fresh salt. It then seals the result with AES-GCM, using the
 * header bytes as associated data. decrypt parses and bounds-checks that same header, derives the
 * key from the stored parameters, and verifies and decrypts. It then gunzips under a size cap.
 * Failures meant for the user are BackupException with a fixed message, and everything else passes
 * through unchanged via sneakyThrow, since neither public method declares checked exceptions.
 */
package de.dalbevik.needafile.backup;

import de.dalbevik.needafile.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.crypto.generators.Argon2BytesGenerator;
import org.bouncycastle.crypto.params.Argon2Parameters;
import org.bouncycastle.util.Properties;

import unnamed.ve0;
import unnamed.wq1;

/**
 * Seal and open settings backups: a backup is the backup JSON compressed with gzip and sealed with
 * a password-derived key. The file is a KDF header followed by an AES/GCM-sealed container; the
 * header is authenticated as AAD and carries everything needed to decrypt except the password.
 *
 * Format v1 wire layout:
 *
 *   magic "NFBK" (4) | version (1) | kdf id (1) | memoryKiB (u32) | iterations (u32) |
 *   parallelism (1) | saltLen (1) | salt | nonceLen (1) | nonce | ciphertext | gcmTag (16)
 *
 * The key is derived with Argon2id.
 */
public final class BackupCrypto {
    public static final int $stable = 0;
    public static final BackupCrypto INSTANCE = new BackupCrypto();

    /**
     * These defaults are written into every new header. decrypt uses the header's values, so
     * changing them affects only newly sealed files.
     */
    private static final int ITERATIONS = 3;
    private static final int MEMORY_KIB = 65536; // 64 MiB
    private static final int PARALLELISM = 1;
    private static final int SALT_SIZE = 16;
    private static final int NONCE_SIZE = 12; // GCM
    private static final int TAG_BITS = 128;
    /** Bounds for the KDF parameters read from a backup file. */
    private static final int MIN_MEMORY_KIB = 8 * 1024; // 8 MiB
    /**
     * Files written with the defaults pass these bounds: 65536 KiB lies between 8192 and 262144, 3
     * iterations is at most 10, parallelism 1 is at most 4, and the 16-byte salt meets the 16-byte
     * minimum.
     */
    private static final int MAX_MEMORY_KIB = 256 * 1024; // 256 MiB
    private static final int MAX_ITERATIONS = 10;
    private static final int MAX_PARALLELISM = 4;
    private static final int MIN_SALT_SIZE = 16;
    /**
     * A 32-byte key makes SecretKeySpec select AES-256.
     */
    private static final int KEY_SIZE = 32;

    /**
     * decrypt rejects any other version byte as coming from a newer app.
     */
    private static final int FORMAT_VERSION = 1;

    private static final byte[] MAGIC = "NFBK".getBytes(ve0.d);
    public static final int MAGIC_SIZE = MAGIC.length;

    /**
     * This is the only KDF id in the format, and decrypt reports any other id as a newer version.
     */
    private static final int KDF_ARGON2ID = 1;
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /** Refuse to decompress more than this – guards against gzip bombs in the backup file. */
    public static final int MAX_CONTENT_SIZE = 64 * 1024 * 1024; // 64 MiB

    /**
     * Chunk size for decompress, so the output can pass MAX_CONTENT_SIZE by at most one chunk
     * before the check fires.
     */
    private static final int BUFFER_SIZE = 64 * 1024;

    private BackupCrypto() {}

    /** Argon2id parameters stored in the backup header. */
    public static final class KdfParams {
        private final int memoryKib;
        public final int getMemoryKib() { return memoryKib; }
        private final int iterations;
        public final int getIterations() { return iterations; }
        private final int parallelism;
        public final int getParallelism() { return parallelism; }
        /**
         * The salt array is stored and returned as given, without copying.
         */
        private final byte[] salt;
        public final byte[] getSalt() { return salt; }
        public KdfParams(int memoryKib, int iterations, int parallelism, byte[] salt) {
            this.memoryKib = memoryKib;
            this.iterations = iterations;
            this.parallelism = parallelism;
            this.salt = salt;
        }
    }

    /** Whether the given bytes start with the backup magic. */
    public static boolean hasBackupHeader(byte[] bytes) {
        // Compares only the four magic bytes and ignores version and KDF fields, so true does not
        // mean decrypt will accept the file.
        return bytes.length >= MAGIC.length && Arrays.equals(Arrays.copyOf(bytes, MAGIC.length), MAGIC);
    }

    /**
     * Writes the fields in the order decrypt reads them: ints are big-endian via DataOutputStream,
     * and lengths are single bytes, so salt and nonce must stay under 256 bytes. A 16-byte salt
     * and 12-byte nonce give 4+1+1+4+4+1+1+16+1+12 = 45 bytes.
     */
    private static byte[] header(KdfParams params, byte[] nonce) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(MAGIC);
        out.writeByte(FORMAT_VERSION);
        out.writeByte(KDF_ARGON2ID);
        out.writeInt(params.getMemoryKib());
        out.writeInt(params.getIterations());
        out.writeByte(params.getParallelism());
        out.writeByte(params.getSalt().length);
        out.write(params.getSalt());
        out.writeByte(nonce.length);
        out.write(nonce);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Seals the plaintext backup JSON into the encrypted file format.
     */
    public static byte[] encrypt(byte[] content, char[] password) {
        try {
            // A new salt and nonce on every call means sealing the same content with the same
            // password twice yields different files.
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[SALT_SIZE];
            random.nextBytes(salt);
            byte[] nonce = new byte[NONCE_SIZE];
            random.nextBytes(nonce);
            KdfParams params = new KdfParams(MEMORY_KIB, ITERATIONS, PARALLELISM, salt);
            // The header is built before sealing because the exact same bytes serve as the AAD and
            // as the file prefix.
            byte[] encryptHeader = header(params, nonce);
            byte[] key = deriveKey(password, params);
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
                cipher.updateAAD(encryptHeader);
                // Compression comes before sealing, and GCM output is the ciphertext followed by
                // the 16-byte tag, so 1000 compressed bytes become 1016.
                byte[] bytes = cipher.doFinal(compress(content));
                // The file is the header followed by the sealed bytes, for example 45 + 1016 =
                // 1061 bytes.
                byte[] result = Arrays.copyOf(encryptHeader, encryptHeader.length + bytes.length);
                System.arraycopy(bytes, 0, result, encryptHeader.length, bytes.length);
                return result;
            } finally {
                // Placed in finally so the key is cleared whether sealing succeeded or threw.
                Arrays.fill(key, (byte) 0);
            }
        } catch (Throwable t) {
            // Rethrows t as is; sneakyThrow never returns, and its return type only lets this line
            // be a throw.
            throw sneakyThrow(t);
        }
    }

    /**
     * Opens an encrypted backup file whose container is `<compress(<backup JSON>)>`. Throws {@link BackupException}
     * with a localized message ("wrong password", "not a backup", ...). Either the complete plaintext or an error
     * comes out.
     */
    public static byte[] decrypt(byte[] bytes, char[] password) {
        try {
            DataInputStream stream = new DataInputStream(new ByteArrayInputStream(bytes));
            byte[] nonce;
            KdfParams params;
            int headerLength;
            try {
                byte[] magic = new byte[MAGIC.length];
                // Input shorter than any header field raises EOFException, which is reported below
                // as not a backup.
                stream.readFully(magic);
                if (!Arrays.equals(magic, MAGIC)) {
                    throw new BackupException(R.string.backup_error_not_a_backup);
                }
                // The version is checked before the KDF id, so an unknown version stops parsing
                // here.
                if (!(stream.readUnsignedByte() == FORMAT_VERSION)) {
                    throw new BackupException(R.string.backup_error_newer_version);
                }
                if (stream.readUnsignedByte() == KDF_ARGON2ID) {
                    int memoryKiB = stream.readInt();
                    int iterations = stream.readInt();
                    int parallelism = stream.readUnsignedByte();
                    int saltSize = stream.readUnsignedByte();
                    byte[] salt = new byte[saltSize];
                    stream.readFully(salt);
                    int nonceSize = stream.readUnsignedByte();
                    nonce = new byte[nonceSize];
                    stream.readFully(nonce);
                    // All fields are read before validation, so a truncated header counts as not a
                    // backup rather than damaged. The bounds cap what a corrupt header can demand
                    // at 256 MiB and 10 passes, and the nonce must be exactly 12 bytes.
                    if (memoryKiB < MIN_MEMORY_KIB || memoryKiB > MAX_MEMORY_KIB || iterations < 1 || iterations > MAX_ITERATIONS || parallelism < 1 || parallelism > MAX_PARALLELISM || saltSize < MIN_SALT_SIZE || nonceSize != NONCE_SIZE) {
                        throw new BackupException(R.string.backup_error_damaged);
                    }
                    params = new KdfParams(memoryKiB, iterations, parallelism, salt);
                } else {
                    throw new BackupException(R.string.backup_error_newer_version);
                }
            } catch (EOFException e) {
                throw new BackupException(R.string.backup_error_not_a_backup);
            }
            // ByteArrayInputStream reports the bytes left, so this is the count consumed by the
            // header, 45 for the default layout; everything after it is ciphertext plus tag.
            headerLength = bytes.length - stream.available();
            byte[] key = deriveKey(password, params);
            byte[] compressed;
            try {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, nonce));
                // Because the header is AAD, a changed header byte, a changed ciphertext byte and
                // a wrong password all fail the same tag check, and all surface as the
                // wrong-password message.
                cipher.updateAAD(bytes, 0, headerLength);
                // GCM returns plaintext only after the tag verifies, so unauthenticated bytes
                // never reach decompress.
                compressed = cipher.doFinal(bytes, headerLength, bytes.length - headerLength);
            } catch (AEADBadTagException e) {
                throw new BackupException(R.string.backup_error_wrong_password);
            } finally {
                Arrays.fill(key, (byte) 0);
            }
            try {
                // Any exception from decompress, such as corrupt gzip data or the size cap, is
                // reported as damaged.
                return decompress(compressed);
            } catch (Exception e) {
                throw new BackupException(R.string.backup_error_damaged);
            }
        } catch (Throwable t) {
            // BackupException and every other throwable leave decrypt unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * try-with-resources closes the gzip stream before toByteArray, and closing writes the gzip
     * trailer; reading the buffer inside the block would give incomplete data.
     */
    private static byte[] compress(byte[] bytes) throws IOException {
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(compressed)) {
            out.write(bytes);
        }
        return compressed.toByteArray();
    }

    private static byte[] decompress(byte[] bytes) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while (true) {
                read = in.read(buffer);
                if (read < 0) {
                    break;
                }
                content.write(buffer, 0, read);
                // Checked after each chunk, so the output stops within one 64 KiB read past the 64
                // MiB cap.
                if (content.size() > MAX_CONTENT_SIZE) {
                    throw new BackupException(R.string.backup_error_damaged);
                }
            }
        }
        return content.toByteArray();
    }

    private static byte[] deriveKey(char[] password, KdfParams params) {
        // Properties.asInteger is called with the property name and 24. The result must be 3 to
        // 30, and memoryKib must not exceed 1 << result; with 24 that limit is 16,777,216 KiB, far
        // above the 262,144 KiB decrypt accepts.
        int maxMemoryExp = Properties.asInteger("org.bouncycastle.argon2.max_memory_exp", 24);
        if (maxMemoryExp >= 3 && maxMemoryExp <= 30) {
            int memoryKib = params.getMemoryKib();
            if (memoryKib >= 1 && memoryKib <= 1 << maxMemoryExp) {
                Argon2Parameters parameters = new Argon2Parameters.Builder(Argon2Parameters.ARGON2_id).withSalt(params.getSalt())
                        .withIterations(params.getIterations()).withMemoryAsKB(memoryKib).withParallelism(params.getParallelism()).build();
                // KEY_SIZE fixes the derived key length at 32 bytes.
                byte[] key = new byte[KEY_SIZE];
                Argon2BytesGenerator generator = new Argon2BytesGenerator();
                generator.init(parameters);
                generator.generateBytes(password, key);
                return key;
            }
            wq1.t("memory out of range");
            return null;
        }
        wq1.v("org.bouncycastle.argon2.max_memory_exp out of range");
        return null;
    }

    /** Rethrows checked exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
