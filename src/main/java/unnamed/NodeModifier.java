package unnamed;

/** The modifier a FactoryNode belongs to. */
public interface NodeModifier {
}
