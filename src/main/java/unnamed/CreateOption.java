package unnamed;

/** smbj's SMB2CreateOptions. */
public enum CreateOption {
    FILE_DIRECTORY_FILE,FILE_NON_DIRECTORY_FILE,FILE_OPEN_REPARSE_POINT;

    /** The real constant of the same name. */
    public com.hierynomus.mssmb2.SMB2CreateOptions real() {
        return com.hierynomus.mssmb2.SMB2CreateOptions.valueOf(name());
    }
}
