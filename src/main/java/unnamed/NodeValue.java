package unnamed;

/** A value a HostNode applies. */
public interface NodeValue {
}
