/*
 * Holds one CipherHelper of kind 24, created once when the class loads and shared by every caller.
 */
package unnamed;

public final class SharedCipherHelper {
    public static final CipherHelper PARAMS = new CipherHelper((byte) 24);
}
