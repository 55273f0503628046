package unnamed;

/** A name of a snapshot MutableState (MutableState is the one). */
public interface PendingAccessState<T> {
    T getValue();

    void setValue(T value);
}
