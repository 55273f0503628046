/*
 * Takes one float and returns another float through a single method.
 */
package unnamed;

public interface FloatMapper {
    public float map(final float from);
}
