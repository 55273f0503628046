/*
 * A context element under ScaleKey that supplies a float scale.
 */
package unnamed;

public interface FloatProvider extends ContextElement {
    @Override
    default ContextKey getKey() {
        return ScaleKey.INSTANCE;
    }

    float getScale();
}
