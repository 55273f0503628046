package unnamed;

import com.hierynomus.ntlm.messages.WindowsVersion;

/** smbj's NTLM WindowsVersion.NtlmRevisionCurrent; DEFAULT is the current revision. */
public enum NtlmRevision {
    DEFAULT;

    public WindowsVersion.NtlmRevisionCurrent real() {
        return WindowsVersion.NtlmRevisionCurrent.NTLMSSP_REVISION_W2K3;
    }
}
