package unnamed;

/** A provider's info, made for a kind. */
public final class InfoHolder implements ProviderInfo {
    public final byte kind;

    public InfoHolder(byte kind) {
        this.kind = kind;
    }
}
