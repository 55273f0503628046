package unnamed;

/** A mapper interface that turns a {@link MappingSource} into a result object. */
public interface ResultMapper {

  /**
   * Maps the given {@link MappingSource} to a result object.
   *
   * @param rs The source to map.
   * @return The mapped object.
   */
  Object apply(final MappingSource rs);
}
