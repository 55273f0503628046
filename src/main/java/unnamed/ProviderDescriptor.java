package unnamed;

/** Describes a crypto provider: its info and its version. */
public interface ProviderDescriptor {
    ProviderInfo getProviderInfo();

    String getVersion();
}
