/*
 * Keeps one shared ProvidedValue built from a ValueFactory and exposes it as DEFAULT_INSTANCE.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final ProvidedValue DEFAULT_INSTANCE = new ProvidedValue(new ValueFactory((byte) 13), (byte) 1);
}
