package unnamed;

/** Builds path segments one after another. */
public interface PathSegmentBuilder {
}
