package unnamed;

import com.hierynomus.sshj.transport.kex.DHGroups;
import java.math.BigInteger;

/** sshj's DHGroups.Factory: Diffie-Hellman over a fixed group with the given digest. */
public final class DhKeyExchange extends BuiltinAlgorithm {
    public DhKeyExchange(String name, BigInteger prime, BigInteger generator, BuiltinAlgorithm digest) {
        super(new DHGroups.Factory(name, prime, generator, digest.real()));
    }
}
