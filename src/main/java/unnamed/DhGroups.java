/*
 * Re-exports sshj's fixed Diffie-Hellman values as constants: one generator and the prime of each
 * numbered group, ready to pair with a digest in DhKeyExchange.
 */
package unnamed;

import java.math.BigInteger;
import net.schmizz.sshj.transport.kex.DHGroupData;

/** sshj's DHGroupData: the fixed Diffie-Hellman groups. */
public final class DhGroups {
    public static final BigInteger GENERATOR = DHGroupData.G;
    public static final BigInteger PRIME_GROUP1 = DHGroupData.P1;
    public static final BigInteger PRIME_GROUP14 = DHGroupData.P14;
    public static final BigInteger PRIME_GROUP15 = DHGroupData.P15;
    public static final BigInteger PRIME_GROUP16 = DHGroupData.P16;
    public static final BigInteger PRIME_GROUP17 = DHGroupData.P17;
    public static final BigInteger PRIME_GROUP18 = DHGroupData.P18;

    /**
     * Private constructor, so the class is never instantiated and only its constants are used.
     */
    private DhGroups() {}
}
