package unnamed;

/** smbj's FileAttributes. */
public enum FileAttribute {
    FILE_ATTRIBUTE_DIRECTORY,FILE_ATTRIBUTE_NORMAL,FILE_ATTRIBUTE_REPARSE_POINT;

    /** The real constant of the same name. */
    public com.hierynomus.msfscc.FileAttributes real() {
        return com.hierynomus.msfscc.FileAttributes.valueOf(name());
    }
}
