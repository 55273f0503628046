/*
 * Passes each progress update to one of two reportProgress helpers, chosen by the kind byte set at
 * construction. The stored activity and input go along, with input cast to the type that helper
 * expects.
 */
package de.dalbevik.needafile.archive;

import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.files.FetchProgress;
import de.dalbevik.needafile.transfer.TransferProgress;

import unnamed.BodyBuilder;

// Forwards transfer progress to one of several handlers, selected by kind.
public final class SwitchProgressHandler implements BodyBuilder {
    public final byte kind;
    public final BaseActivity activity;
    public final Object input;

    public SwitchProgressHandler(BaseActivity activity, Object input, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final Object invoke(Object progress) {
        // Kind 0 treats input as an Extraction. Every other kind value takes the fetch branch and
        // casts input to FetchProgress, so an input of the wrong type fails with
        // ClassCastException when invoke runs.
        switch (kind) {
            case 0: return OpenArchiveActivityKt$OpenArchiveScreen$extract$1$1$result$1.reportProgress(activity, (Extraction) input, (TransferProgress) progress);
            default: return OpenArchiveActivityKt$OpenArchiveScreen$fetch$1$result$1.reportProgress(activity, (FetchProgress) input, (TransferProgress) progress);
        }
    }
}
