package unnamed;

/** Compose's State (a value read in snapshots) under the lowered code's name. */
public interface State<T> {
    T getValue();
}
