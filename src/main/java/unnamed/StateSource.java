package unnamed;

/** A state that is enabled or not. */
public interface StateSource {
    boolean isEnabled();
}
