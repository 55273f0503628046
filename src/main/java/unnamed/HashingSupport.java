package unnamed;

/** Guava's hashing constants: the seed of its murmur hash functions. */
public final class HashingSupport {
    public static final int SEED = 0;

    private HashingSupport() {
    }
}
