/*
 * Base for matchers that test an element node against another tree node. matches sends element
 * pairs to compareNodes, and sends leaves to visitLeaf only when allowsLeaves returns true; any
 * other node never matches. By default kind is 5, leaves are not allowed and reset does nothing.
 */
package unnamed;

public abstract class NodeMatcher {
    public int kind() {
        return 5;
    }

    public abstract boolean compareNodes(ElementNode a, ElementNode b);

    public boolean visitLeaf(ElementNode node, LeafNode leaf) {
        return false;
    }

    public boolean allowsLeaves() {
        return false;
    }

    public final boolean matches(ElementNode node, TreeNode other) {
        if (other instanceof ElementNode) {
            return compareNodes(node, (ElementNode) other);
        }
        if (other instanceof LeafNode && allowsLeaves()) {
            return visitLeaf(node, (LeafNode) other);
        }
        return false;
    }

    public void reset() {
    }

}
