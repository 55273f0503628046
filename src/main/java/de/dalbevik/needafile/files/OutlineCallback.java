package de.dalbevik.needafile.files;

import java.util.List;
import java.util.Map;

import unnamed.OneArgFunction;

/**
 * Routes a result for one outline node by kind. Kind 0 passes a List to storeChildren and any
 * other kind passes a Map to applyChildStats, each together with the captured OutlineNodeThunk,
 * tree and text in that order.
 */
public final class OutlineCallback implements OneArgFunction {
    public final byte kind;
    public final OutlineNodeThunk source;
    public final OutlineTree tree;
    public final String text;

    public OutlineCallback(OutlineNodeThunk outlineNodeThunk, OutlineTree outlineTree, String str, byte b) {
        kind = b;
        source = outlineNodeThunk;
        tree = outlineTree;
        text = str;
    }

    @Override
    public final Object invoke(Object o) {
        byte b = kind;
        String str = text;
        OutlineTree outlineTree = tree;
        OutlineNodeThunk outlineNodeThunk = source;
        switch (b) {
            case 0:
                return OutlineTree.storeChildren(outlineNodeThunk, outlineTree, str, (List) o);
            default:
                return OutlineTree.applyChildStats(outlineNodeThunk, outlineTree, str, (Map) o);
        }
    }
}
