package unnamed;

/** smbj's NTLM WindowsVersion.ProductMajorVersion. */
public enum WindowsMajorVersion {
    WINDOWS_MAJOR_VERSION_6;

    /** The real constant of the same name. */
    public com.hierynomus.ntlm.messages.WindowsVersion.ProductMajorVersion real() {
        return com.hierynomus.ntlm.messages.WindowsVersion.ProductMajorVersion.valueOf(name());
    }
}
