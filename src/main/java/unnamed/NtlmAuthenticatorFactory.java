package unnamed;

import com.hierynomus.smbj.auth.NtlmAuthenticator;

/** smbj's NtlmAuthenticator.Factory. */
public final class NtlmAuthenticatorFactory extends NtlmAuthenticator.Factory implements AuthenticatorFactory {
}
