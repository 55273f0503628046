package unnamed;

/** The data of an event. */
public interface EventData {
}
