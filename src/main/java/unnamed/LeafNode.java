package unnamed;

/** A tree node that is a leaf. */
public class LeafNode extends TreeNode {
}
