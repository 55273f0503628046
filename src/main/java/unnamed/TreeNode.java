package unnamed;

/** A layout node as the merged holder EasingFunctions tests it: only its kind. */
public class TreeNode {
    public int kind;
}
