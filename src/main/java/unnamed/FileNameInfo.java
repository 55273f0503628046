package unnamed;

/** The name and path of a listed entry (sshj's PathComponents). */
public final class FileNameInfo {
    public final String name;
    public final String path;

    FileNameInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
