package unnamed;

/** BouncyCastle's Properties under the lowered code's name. */
public final class ConfigProperties {
    private ConfigProperties() {
    }

    /** The limit set in the named property, or the default. */
    public static long getLimit(String name, int defaultValue) {
        return org.bouncycastle.util.Properties.asInteger(name, defaultValue);
    }
}
