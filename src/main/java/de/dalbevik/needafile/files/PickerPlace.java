/*
 * Holds one immutable entry of the picker's location list: a label, a root and start path, a
 * LocationKind, and an optional remote server or vault. The masked constructor clears the optional
 * fields it was told to default and then forwards to the full constructor. isOnPhone derives
 * locality from those two optional fields.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.remote.RemoteServer;

import unnamed.ConstructorMarker;

/** One place in the picker's location list. */
final class PickerPlace {
    private final LocationKind kind;
    private final String label;
    private final String root;
    private final RemoteServer server;
    private final String start;
    private final String vault;

    /**
     * Bit 16 of mask discards the passed server and bit 32 discards the vault. For example, mask
     * 48 builds a place with neither, which isOnPhone then reports as true.
     */
    public PickerPlace(String label, String root, String start, LocationKind kind, RemoteServer server, String vault, int mask, ConstructorMarker marker) {
        this(label, root, start, kind, (mask & 16) != 0 ? null : server, (mask & 32) != 0 ? null : vault);
    }

    public PickerPlace(String label, String root, String start, LocationKind kind, RemoteServer remoteServer, String vault) {
        this.label = label;
        this.root = root;
        this.start = start;
        this.kind = kind;
        this.server = remoteServer;
        this.vault = vault;
    }

    public final LocationKind getKind() {
        return this.kind;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getRoot() {
        return this.root;
    }

    public final RemoteServer getServer() {
        return this.server;
    }

    public final String getStart() {
        return this.start;
    }

    public final String getVault() {
        return this.vault;
    }

    /**
     * True only when both the server and the vault are null; either one alone makes the place not
     * local.
     */
    public final boolean isOnPhone() {
        return this.server == null && this.vault == null;
    }
}
