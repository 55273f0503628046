package unnamed;

/** smbj's Connection to one server; [transport] tells whether it still stands. */
public final class Connection {
    final com.hierynomus.smbj.connection.Connection real;
    public final Transport transport;

    Connection(com.hierynomus.smbj.connection.Connection real) {
        this.real = real;
        transport = new Transport();
    }

    public Session authenticate(AuthenticationContext context) {
        try {
            return new Session(this, real.authenticate(context.real));
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }

    /** smbj's transport layer of the connection. */
    public final class Transport {
        public boolean isConnected() {
            return real.isConnected();
        }
    }
}
