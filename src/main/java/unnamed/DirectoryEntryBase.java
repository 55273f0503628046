package unnamed;

/** smbj's FileDirectoryQueryableInformation: the entry's name. */
public abstract class DirectoryEntryBase {
    public final String fileName;

    DirectoryEntryBase(String fileName) {
        this.fileName = fileName;
    }
}
