package unnamed;

/** The error a task ended with. */
public interface WorkError {
}
