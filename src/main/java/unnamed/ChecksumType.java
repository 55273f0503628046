/*
 * Exposes Guava's CRC-32 hash function as the single enum constant, read through a public field.
 */
package unnamed;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

/** Stands for Guava's Hashing.ChecksumType. */
public enum ChecksumType {
    CRC_32(Hashing.crc32());

    public final HashFunction hashFunction;

    ChecksumType(HashFunction hashFunction) {
        this.hashFunction = hashFunction;
    }
}
