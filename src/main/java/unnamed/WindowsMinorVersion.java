package unnamed;

/** smbj's NTLM WindowsVersion.ProductMinorVersion. */
public enum WindowsMinorVersion {
    WINDOWS_MINOR_VERSION_1;

    /** The real constant of the same name. */
    public com.hierynomus.ntlm.messages.WindowsVersion.ProductMinorVersion real() {
        return com.hierynomus.ntlm.messages.WindowsVersion.ProductMinorVersion.valueOf(name());
    }
}
