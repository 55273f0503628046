package de.dalbevik.needafile.files;

import unnamed.UnitCallback;

/**
 * Captures an outline tree, a name and a depth, and when invoked returns
 * OutlineTree.isCurrentGeneration for those three values.
 */
public final class OutlineNodeThunk implements UnitCallback {
    public final OutlineTree tree;
    public final String name;
    public final int depth;

    public OutlineNodeThunk(OutlineTree outlineTree, String str, int i) {
        tree = outlineTree;
        name = str;
        depth = i;
    }

    @Override
    public final Object invoke() {
        String str = name;
        int i = depth;
        return OutlineTree.isCurrentGeneration(tree, str, i);
    }
}
