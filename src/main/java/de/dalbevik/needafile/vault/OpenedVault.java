/*
 * Immutable bundle of a cryptolib Cryptor and two ints, format and shorteningThreshold, all fixed
 * at construction so callers can pass the three together as one value.
 */
package de.dalbevik.needafile.vault;

import org.cryptomator.cryptolib.api.Cryptor;

public final class OpenedVault {

    public static final int $stable = 8;
    private final Cryptor cryptor;
    private final int format;
    private final int shorteningThreshold;

    public OpenedVault(Cryptor cryptor, int format, int shorteningThreshold) {
        this.cryptor = cryptor;
        this.format = format;
        this.shorteningThreshold = shorteningThreshold;
    }

    public final Cryptor getCryptor() {
        return this.cryptor;
    }

    public final int getFormat() {
        return this.format;
    }

    public final int getShorteningThreshold() {
        return this.shorteningThreshold;
    }
}
