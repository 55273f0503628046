/*
 * Bundles a SmbManager with two arguments so that one SmbManager session helper can run later on
 * the session passed to invoke. The constructor used fixes kind, and invoke casts first and second
 * back to the types that constructor stored.
 */
package de.dalbevik.needafile.remote;

import java.util.List;

import unnamed.m92;

/**
 * Session callback for SmbManager; [kind] selects which SmbManager operation runs.
 */
public final class SmbSessionAction implements m92 {
    /**
     * 0 means two paths for sessionCallForPaths, 1 means two paths for sessionTaskForPaths, and 2
     * means a list plus a function for sessionCallForList.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final SmbManager manager;

    public SmbSessionAction(String str, String str2, SmbManager smbManager) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.manager = smbManager;
    }

    public SmbSessionAction(List list, SmbManager smbManager, m92 function) {
        this.kind = 2;
        this.first = list;
        this.manager = smbManager;
        this.second = function;
    }

    /**
     * Takes the same argument types as the kind-0 constructor, and only the parameter order, with
     * the manager first, selects kind 1.
     */
    public SmbSessionAction(SmbManager smbManager, String str, String str2) {
        this.kind = 1;
        this.manager = smbManager;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object session) {
        byte kind = this.kind;
        Object second = this.second;
        SmbManager manager = this.manager;
        Object first = this.first;
        switch (kind) {
            case 0:
                return SmbManager.sessionCallForPaths(manager, (String) first, (String) second, (SmbManager.SmbSession) session);
            case 1:
                return SmbManager.sessionTaskForPaths(manager, (String) first, (String) second, (SmbManager.SmbSession) session);
            // Reached only for kind 2, since no constructor sets any other value.
            default:
                return SmbManager.sessionCallForList((List) first, manager, (m92) second, (SmbManager.SmbSession) session);
        }
    }
}
