/*
 * Builds sshj's Macs.Factory from the name, algorithm, sizes and encrypt-then-mac flag, and hands
 * it to BuiltinAlgorithm.
 */
package unnamed;

import com.hierynomus.sshj.transport.mac.Macs;

/** sshj's Macs.Factory. */
public final class MacSpec extends BuiltinAlgorithm {
    public MacSpec(String name, String algorithm, int size, int defaultSize, boolean encryptThenMac) {
        super(new Macs.Factory(name, algorithm, size, defaultSize, encryptThenMac));
    }
}
