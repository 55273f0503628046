package unnamed;

/** Tells whether something is active now. */
public interface ActiveCheck {
    boolean isActive();
}
