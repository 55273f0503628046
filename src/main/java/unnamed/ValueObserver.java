package unnamed;

/** Hears each change of an observed value. */
public interface ValueObserver {
    void onValueChanged(ObservedValue value);
}
