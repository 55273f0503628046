/*
 * Carries one folder-picking request in final fields: string resources for the title and the
 * confirm button, the path to start from, whether servers may be picked, and a one-argument
 * callback for the result. The five-argument constructor takes every value as given. The mask form
 * can force allowServers off.
 */
package de.dalbevik.needafile.files;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import unnamed.DefaultConstructorMarker;
import unnamed.Function1;

/**
 * A request to pick a folder: a title, a confirm label, the start path, whether servers may be
 * picked, and the callback that receives the picked folder.
 */
public final class FolderPick {
    public static final int $stable = 0;
    private final int title;
    private final int confirmLabel;
    private final @NonNull String startPath;
    private final boolean allowServers;
    private final @NonNull Function1<String, kotlin.Unit> onPicked;

    public FolderPick(
        @StringRes int title,
        @StringRes int confirmLabel,
        @NonNull String startPath,
        boolean allowServers,
        @NonNull Function1<String, kotlin.Unit> onPicked
    ) {
        this.title = title;
        this.confirmLabel = confirmLabel;
        this.startPath = startPath;
        this.allowServers = allowServers;
        this.onPicked = onPicked;
    }

    public final boolean getAllowServers() {
        return allowServers;
    }

    public final int getConfirmLabel() {
        return confirmLabel;
    }

    public final @NonNull Function1<String, kotlin.Unit> getOnPicked() {
        return onPicked;
    }

    public final @NonNull String getStartPath() {
        return startPath;
    }

    public final int getTitle() {
        return title;
    }

    /** Servers are not allowed unless bit 8 of `mask` is clear. */
    public FolderPick( int title, int confirmLabel, String startPath, boolean allowServers, Function1<String, kotlin.Unit> onPicked, int mask, DefaultConstructorMarker marker ) {
        // Any mask with the 8 bit set makes allowServers false whatever was passed, e.g. mask 8
        // gives false. Mask 0 keeps the passed value.
        this( title, confirmLabel, startPath, ( mask & 8 ) != 0 ? false : allowServers, onPicked );
    }
}
