package unnamed;

/** A tree node that is an element. */
public class ElementNode extends TreeNode {
}
