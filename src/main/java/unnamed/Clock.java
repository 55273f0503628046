package unnamed;

/** A clock that reads the current time in one direction or the other. */
public interface Clock {
    long now(boolean ascending);
}
