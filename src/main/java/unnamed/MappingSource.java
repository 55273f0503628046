package unnamed;

/** What a ResultMapper maps to a result. */
public interface MappingSource {
}
