package unnamed;

/** The list of completion handlers a job state holds. */
public interface HandlerList {
}
