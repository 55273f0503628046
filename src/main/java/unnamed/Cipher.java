/*
 * Adapts sshj's cipher interface: default methods let callers give the mode as an int and read the
 * IV size under another name, and the nested Of class forwards every call to a cipher sshj made.
 */
package unnamed;

/** sshj's Cipher, with the mode given as a number (1 encrypt, 2 decrypt). */
public interface Cipher extends net.schmizz.sshj.transport.cipher.Cipher {

    default void init(int mode, byte[] key, byte[] iv) {
        // Only 1 maps to Encrypt; every other number, including 0 or 3, decrypts.
        init(mode == 1 ? Mode.Encrypt : Mode.Decrypt, key, iv);
    }

    /**
     * Forwards to getIVSize, which Of passes on to the wrapped cipher.
     */
    default int getIvSize() {
        return getIVSize();
    }

    /** A cipher made by one of sshj's factories. */
    final class Of implements Cipher {
        private final net.schmizz.sshj.transport.cipher.Cipher real;

        /**
         * The constructor is package-private, so only code in this package can wrap a cipher.
         */
        Of(net.schmizz.sshj.transport.cipher.Cipher real) {
            this.real = real;
        }

        @Override public int getBlockSize() { return real.getBlockSize(); }
        @Override public int getIVSize() { return real.getIVSize(); }
        @Override public int getAuthenticationTagSize() { return real.getAuthenticationTagSize(); }
        @Override public void init(Mode mode, byte[] key, byte[] iv) { real.init(mode, key, iv); }
        @Override public void update(byte[] input, int offset, int length) { real.update(input, offset, length); }
        @Override public void updateAAD(byte[] data, int offset, int length) { real.updateAAD(data, offset, length); }
        @Override public void updateAAD(byte[] data) { real.updateAAD(data); }
        @Override public void updateWithAAD(byte[] input, int offset, int aadLength, int inputLength) { real.updateWithAAD(input, offset, aadLength, inputLength); }
        @Override public void setSequenceNumber(long sequence) { real.setSequenceNumber(sequence); }
    }
}
