/*
 * Pairs an smbj session with the app's Connection wrapper. connectShare opens a named share and
 * turns the result into the matching app Share subtype through Share.of, converting any failure
 * with SmbStatusException.convert.
 */
package unnamed;

/** smbj's Session: one logged-in user on a connection. */
public final class Session {
    final com.hierynomus.smbj.session.Session real;
    public final Connection connection;

    Session(Connection connection, com.hierynomus.smbj.session.Session real) {
        this.connection = connection;
        this.real = real;
    }

    public Share connectShare(String name) {
        try {
            return Share.of(real.connectShare(name));
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }
}
