/*
 * Document node that holds a mutable string value and passes itself to the visitor's visit
 * overload for this type.
 */
package unnamed;

public final class TextElement extends DocumentNode {

    public String value;

    @Override
    public final void accept(LoadCallback visitor) {
        visitor.visit(this);
    }
}
