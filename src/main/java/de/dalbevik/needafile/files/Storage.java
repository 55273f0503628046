/*
 * Describes a storage location as an immutable label resource id, path string and LocationKind.
 */
package de.dalbevik.needafile.files;

/** A storage location with its label resource, path and kind. */
final class Storage {
    private final int label;
    private final String path;
    private final LocationKind kind;

    public Storage(int label, String path, LocationKind kind) {
        // Both references are checked before any field is set, so getPath and getKind never return
        // null.
        path.getClass();
        kind.getClass();
        this.label = label;
        this.path = path;
        this.kind = kind;
    }

    public final LocationKind getKind() {
        return this.kind;
    }

    public final int getLabel() {
        return this.label;
    }

    public final String getPath() {
        return this.path;
    }
}
