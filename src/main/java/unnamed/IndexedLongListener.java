package unnamed;

/** Receives a long value for an index. */
public interface IndexedLongListener {
    void onValue(int index, long value);
}
