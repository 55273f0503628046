package unnamed;

/** Reports an offset in time. */
public interface TimeSource {
    long getOffset();
}
