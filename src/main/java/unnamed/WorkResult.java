package unnamed;

/** The result a task succeeded with. */
public interface WorkResult {
}
