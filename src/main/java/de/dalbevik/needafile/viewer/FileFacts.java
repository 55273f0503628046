/*
 * Holds the facts a file viewer shows about one file: a size and date summary, a path for display,
 * and a local path. Each of the three may be null.
 */
package de.dalbevik.needafile.viewer;

public final class FileFacts {
    public static final int $stable;
    private final String summary;
    /**
     * The path to display. It may be a readable vault path rather than a file system path.
     */
    private final String shownPath;
    /**
     * Set only when the file's own path may be exposed. It is null for vault and cache files.
     */
    private final String localPath;

    static {
        $stable = 0;
    }

    public FileFacts(String summary, String shownPath, String localPath) {
        this.summary = summary;
        this.shownPath = shownPath;
        this.localPath = localPath;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final String getShownPath() {
        return this.shownPath;
    }

    public final String getSummary() {
        return this.summary;
    }
}
