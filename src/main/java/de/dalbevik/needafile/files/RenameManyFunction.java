package de.dalbevik.needafile.files;

import unnamed.ComposeScope;
import unnamed.ContentLambda;

/**
 * Forwards a three-argument content call to modeLabel, casting its arguments to RenameMode,
 * ComposeScope and Integer in that order.
 */
public final class RenameManyFunction implements ContentLambda {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return RenameManySheetKt.modeLabel((RenameMode) obj, (ComposeScope) obj2, (Integer) obj3);
    }
}
