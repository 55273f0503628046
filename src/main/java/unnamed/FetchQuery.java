package unnamed;

/** What a ResultStream fetch looks up. */
public interface FetchQuery {
}
