package unnamed;

/** The state a ListenerRegistry publishes to its listeners. */
public interface RegistryState {
}
