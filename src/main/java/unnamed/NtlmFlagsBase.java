/*
 * Base for NTLM structures that carry negotiate flags, which the constructor extends with the NTLM
 * and UNICODE defaults.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;

public abstract class NtlmFlagsBase extends NtlmStructure {
    public static final EnumSet defaultFlags = EnumSet.of(NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_NTLM, NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_UNICODE);
    public Set flags;
    public final NtlmHandler handler;

    public NtlmFlagsBase(Set flags, NtlmHandler handler) {
        super();
        // Copying leaves the caller's set untouched. EnumSet.copyOf rejects an empty set that is
        // not itself an EnumSet.
        this.flags = EnumSet.copyOf(flags);
        this.flags.addAll(NtlmFlagsBase.defaultFlags);
        this.handler = handler;
    }
}
