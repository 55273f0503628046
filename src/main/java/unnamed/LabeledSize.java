/*
 * Exposes a float size together with a string label.
 */
package unnamed;

public interface LabeledSize {
    float size();

    String label();
}
