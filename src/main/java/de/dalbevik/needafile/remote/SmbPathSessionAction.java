/*
 * Binds an SmbManager with two strings so a later invoke can run one session call; the constructor
 * used sets mode, and invoke casts its argument to SmbManager.SmbSession before passing it on.
 */
package de.dalbevik.needafile.remote;

import unnamed.BodyBuilder;

public final class SmbPathSessionAction implements BodyBuilder {
    public final byte mode;

    public final SmbManager manager;

    public final String path;

    public final String extra;

    public SmbPathSessionAction(SmbManager smbManager, String str, String str2) {
        this.mode = 1;
        this.manager = smbManager;
        this.path = str;
        this.extra = str2;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only the (String, String, SmbManager) constructor sets mode 0, which selects
        // createFolderWithSession; any other value, including the 1 set by the manager-first
        // constructor, falls to moveWithSession.
        switch (this.mode) {
            case 0:
                return SmbManager.createFolderWithSession(this.manager, this.path, this.extra, (SmbManager.SmbSession) p0);
            default:
                return SmbManager.moveWithSession(this.manager, this.path, this.extra, (SmbManager.SmbSession) p0);
        }
    }

    public SmbPathSessionAction(String str, String str2, SmbManager smbManager) {
        this.mode = 0;
        this.path = str;
        this.extra = str2;
        this.manager = smbManager;
    }
}
