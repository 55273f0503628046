package unnamed;

public abstract class OidConstants {
    /**
     * One shared identifier for the dotted OID string, built when the class loads.
     */
    public static final ObjectIdentifier objectIdentifier;

    static {
        objectIdentifier = new ObjectIdentifier("1.3.6.1.5.5.2");
    }
}
