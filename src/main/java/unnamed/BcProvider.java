/*
 * Supplies its superclass with a BouncyCastle provider, reusing the one registered under "BC" when
 * that is a BouncyCastleProvider.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class BcProvider extends ViewHolderRef {
    public static volatile BouncyCastleProvider provider;

    public BcProvider() {
        super(BcProvider.findOrCreateProvider(), ((byte)18));
    }

    // prefers the installed "BC" provider and falls back to a shared private instance
    private static BouncyCastleProvider findOrCreateProvider() {
        // Locking on the class keeps two concurrent constructors from creating separate fallback
        // instances.
        synchronized(BcProvider.class) {
            Provider found = Security.getProvider("BC");
            // A missing provider gives null, which fails instanceof and so also takes the
            // fallback.
            if(!(found instanceof BouncyCastleProvider)) {
                if(BcProvider.provider == null) {
                    BcProvider.provider = new BouncyCastleProvider();
                }

                found = BcProvider.provider;
            }

            return (BouncyCastleProvider) found;
        }
    }
}
