package unnamed;

/** Where a Writer writes bytes. */
public interface Sink {
}
