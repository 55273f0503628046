/*
 * Captures nothing; it only casts its three arguments to a RenameMode, a Composer and an Integer
 * and forwards them to RenameManySheetKt.modeLabel.
 */
package de.dalbevik.needafile.files;

import unnamed.Composer;
import unnamed.Function3;

public final class RenameManyFunction3 implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return RenameManySheetKt.modeLabel((RenameMode) p1, (Composer) p2, (Integer) p3);
    }
}
