package unnamed;

/** The fixed configuration a ContextHolder pairs with its state. */
public interface HolderConfig {
}
