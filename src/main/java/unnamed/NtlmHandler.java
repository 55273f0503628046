package unnamed;

import com.hierynomus.ntlm.messages.WindowsVersion;

/** Stands for smbj's WindowsVersion, the version an NTLM message carries. */
public class NtlmHandler extends WindowsVersion {
    public NtlmHandler(WindowsVersion.ProductMajorVersion major, WindowsVersion.ProductMinorVersion minor, int build,
            WindowsVersion.NtlmRevisionCurrent revision) {
        super(major, minor, build, revision);
    }
}
