package unnamed;

/** smbj's AccessMask. */
public enum AccessMask {
    FILE_LIST_DIRECTORY,FILE_ADD_SUBDIRECTORY,DELETE,FILE_READ_ATTRIBUTES,FILE_READ_EA,GENERIC_READ,GENERIC_WRITE;

    /** The real constant of the same name. */
    public com.hierynomus.msdtyp.AccessMask real() {
        return com.hierynomus.msdtyp.AccessMask.valueOf(name());
    }
}
