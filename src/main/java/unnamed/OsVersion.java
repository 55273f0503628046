package unnamed;

/** smbj's NTLM WindowsVersion, field by field. */
public final class OsVersion {
    public WindowsMajorVersion majorVersion;
    public WindowsMinorVersion minorVersion;
    public int productBuild;
    public NtlmRevision revision;
}
