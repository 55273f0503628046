package de.dalbevik.needafile.files;

/**
 * An operation was blocked because the target folder is restricted. The path names the
 * folder.
 */
public final class RestrictedFolderException extends Exception {
    private final String path;
    public static final int $stable = 8;

    /**
     * The path is also the exception message.
     */
    public RestrictedFolderException(String path) {
        super(path);
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }
}
