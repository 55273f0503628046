package unnamed;

/** A name of AnimatedContent's content scope; AnimatedScope is every one. */
public interface ChipRowScope {
}
