package unnamed;

/** A test on a layout node (the merged holder EasingFunctions is one). */
public interface NodePredicate {
    boolean isValidNode(TreeNode node);
}
