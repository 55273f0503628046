package unnamed;

/** The source an event handler hears from. */
public interface CoreHelper {
}
