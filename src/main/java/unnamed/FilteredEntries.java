/*
 * Keeps a root node's config, plus the ids of its children (collected with argument 4) that the
 * filter contains, in child order. A duplicate id is added each time it appears.
 */
package unnamed;

import java.util.List;

public final class FilteredEntries {
    public final NodeConfig descriptor;
    public final IntArrayBuilder selected;

    public FilteredEntries(TreeNode root, IntMapStorage filter) {
        int i;
        TreeNode entry;
        this.descriptor = root.config;
        List children = TreeNode.collectChildren(4, root);
        this.selected = new IntArrayBuilder(children.size());
        int size = children.size();
        for (i = 0; i < size; i++) {
            entry = (TreeNode) children.get(i);
            if (filter.contains(entry.id)) {
                this.selected.add(entry.id);
            }
        }
    }
}
