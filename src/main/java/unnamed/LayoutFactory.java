/*
 * A layout element that can produce another element from a parent, an index and a request.
 */
package unnamed;

public interface LayoutFactory extends LayoutElement {
    LayoutElement derive(ParentNode parent, int index, RequestSpec request);
}
