package unnamed;

/** A task whose lifecycle a TaskListener hears about. */
public interface WorkTask {
}
