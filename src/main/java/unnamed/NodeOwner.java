package unnamed;

/** The owner a FactoryNode reads from. */
public interface NodeOwner {
}
