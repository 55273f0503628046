package unnamed;

import com.hierynomus.protocol.commons.Factory;
import com.hierynomus.smbj.auth.Authenticator;

/** smbj's Factory.Named of authenticators. */
public interface AuthenticatorFactory extends Factory.Named<Authenticator> {
}
