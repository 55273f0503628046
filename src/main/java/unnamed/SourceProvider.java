package unnamed;

/** Provides a data source. */
public interface SourceProvider {
}
