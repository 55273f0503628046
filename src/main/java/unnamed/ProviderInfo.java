package unnamed;

/** A crypto provider's info. */
public interface ProviderInfo {
}
