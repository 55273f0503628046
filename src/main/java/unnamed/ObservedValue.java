package unnamed;

/** A value a ValueObserver hears about. */
public interface ObservedValue {
}
