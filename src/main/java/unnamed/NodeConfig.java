package unnamed;

/** The configuration a FactoryNode reads. */
public interface NodeConfig {
}
