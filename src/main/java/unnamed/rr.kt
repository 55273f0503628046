package unnamed

import org.bouncycastle.crypto.params.Argon2Parameters

/**
 * Stands for two R8-named classes: androidx.collection.ArraySet's iterator (the element iterator over a set's
 * snapshot), and org.bouncycastle.crypto.params.Argon2Parameters, whose constructor BackupCrypto calls.
 */
class rr(set: Collection<*>) : Iterator<Any?> {
    private val items = set.toList().iterator()

    /** The Argon2 parameters built by the second constructor. */
    var parameters: Argon2Parameters? = null
        private set

    constructor(type: Int, salt: ByteArray, iterations: Int, secret: ByteArray?, memoryKib: Int, additional: ByteArray?, lanes: Int) :
        this(emptyList<Any?>()) {
        parameters = Argon2Parameters.Builder(type).withSalt(salt).withIterations(iterations).withSecret(secret)
            .withMemoryAsKB(memoryKib).withAdditional(additional).withParallelism(lanes).build()
    }

    override fun hasNext(): Boolean = items.hasNext()

    override fun next(): Any? = items.next()
}
