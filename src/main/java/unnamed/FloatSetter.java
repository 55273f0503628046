package unnamed;

/**
 * Receives a float value for an integer index.
 */
public interface FloatSetter {

    void setValue(int i, float value);
}
