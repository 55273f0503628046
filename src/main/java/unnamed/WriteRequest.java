package unnamed;

/** What a Writer writes. */
public interface WriteRequest {
}
