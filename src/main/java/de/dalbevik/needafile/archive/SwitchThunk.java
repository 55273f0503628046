/*
 * Runs one of three no-argument actions on the stored argument, chosen by the kind byte.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.files.FetchProgress;

import unnamed.NullaryCallback;

// Runs one of several no-argument callbacks, selected by kind.
public final class SwitchThunk implements NullaryCallback {
    public final byte kind;
    public final Object arg;

    public SwitchThunk(Object arg, byte kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 cast arg to Extraction. Any other kind casts it to FetchProgress and asks
        // whether the fetch was cancelled.
        switch (kind) {
            case 0: return OpenArchiveActivityKt.handleExtraction((Extraction) arg);
            case 1: return OpenArchiveActivityKt$OpenArchiveScreen$extract$1$1$result$1.isCancelled((Extraction) arg);
            default: return OpenArchiveActivityKt$OpenArchiveScreen$fetch$1$result$1.isFetchCancelled((FetchProgress) arg);
        }
    }
}
