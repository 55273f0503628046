/*
 * Wraps an smbj share and, at construction, records its path, dialect, session and tree ids, and
 * the read and transact limits. Share.of picks the disk, pipe or plain wrapper from the runtime
 * type of the smbj share. Raw requests leave through send and return through receive, which waits
 * with a timeout, checks the status against a StatusHandler and wraps create, read and ioctl
 * replies in the app's types. smbj failures become SmbStatusException through convert.
 */
package unnamed;

import com.hierynomus.mserref.NtStatus;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.mssmb2.messages.SMB2CreateResponse;
import com.hierynomus.mssmb2.messages.SMB2IoctlResponse;
import com.hierynomus.mssmb2.messages.SMB2ReadResponse;
import com.hierynomus.protocol.commons.concurrent.Futures;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.connection.NegotiatedProtocol;
import java.io.Closeable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** smbj's Share: one tree connected in a session, with the sizes and timeouts it sends with. */
public class Share implements Closeable {
    /** Opening a pipe succeeds only with success. */
    public static final StatusHandler CREATE_HANDLER = StatusHandler.successOr();
    /** A pipe read may leave more to read, or end. */
    public static final StatusHandler READ_HANDLER = StatusHandler.successOr(NtStatus.STATUS_BUFFER_OVERFLOW, NtStatus.STATUS_END_OF_FILE);

    final com.hierynomus.smbj.share.Share real;
    public final SmbPath smbPath;
    public final SmbDialect dialect;
    public final long sessionId;
    public final long treeId;
    public final int readBufferSize;
    public final long readTimeout;
    public final int transactBufferSize;
    public final long transactTimeout;

    Share(com.hierynomus.smbj.share.Share real) {
        this.real = real;
        com.hierynomus.smbj.session.Session session = real.getTreeConnect().getSession();
        NegotiatedProtocol negotiated = session.getConnection().getNegotiatedProtocol();
        SmbConfig config = real.getTreeConnect().getConfig();
        smbPath = new SmbPath(real.getSmbPath());
        dialect = SmbDialect.of(negotiated.getDialect());
        sessionId = session.getSessionId();
        treeId = real.getTreeConnect().getTreeId();
        // The usable read size is the smaller of the configured buffer and the server's negotiated
        // maximum; for example, 1 MiB configured against an 8 MiB maximum gives 1 MiB.
        readBufferSize = Math.min(config.getReadBufferSize(), negotiated.getMaxReadSize());
        readTimeout = config.getReadTimeout();
        // Transact size follows the same rule, so neither limit exceeds what the server agreed to
        // accept.
        transactBufferSize = Math.min(config.getTransactBufferSize(), negotiated.getMaxTransactSize());
        transactTimeout = config.getTransactTimeout();
    }

    static Share of(com.hierynomus.smbj.share.Share real) {
        // The subclass is chosen by runtime type so callers get disk or pipe operations; any other
        // kind of share gets the plain wrapper.
        if (real instanceof com.hierynomus.smbj.share.DiskShare) return new DiskShare((com.hierynomus.smbj.share.DiskShare) real);
        if (real instanceof com.hierynomus.smbj.share.PipeShare) return new PipeShare((com.hierynomus.smbj.share.PipeShare) real);
        return new Share(real);
    }

    /** Sends [request] in this share's session; [receive] waits for the answer. */
    public Future<SMB2Packet> send(SMB2Packet request) {
        try {
            return real.getTreeConnect().getSession().send(request);
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }

    /** Waits for the answer to a request, fails unless [handler] takes its status, and gives it under the app's names. */
    public static Object receive(Future<SMB2Packet> future, String operation, Object target, StatusHandler handler, long timeout) {
        SMB2Packet response;
        try {
            // Waits at most timeout milliseconds; a timeout or transport error is turned into an
            // SmbStatusException by convert.
            response = Futures.get(future, timeout, TimeUnit.MILLISECONDS, com.hierynomus.protocol.transport.TransportException.Wrapper);
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
        long status = response.getHeader().getStatusCode();
        // A status the handler rejects fails with a message built from the operation and the
        // target, so operation "Read" and target x give "Read failed for x".
        if (!handler.matches(status)) {
            throw new SmbStatusException(status, operation + " failed for " + target, null);
        }
        // Known reply types are wrapped for the app; any other packet comes back as smbj's own
        // object, so callers must cast it to what they expect.
        if (response instanceof SMB2CreateResponse) return new CreateResponse((SMB2CreateResponse) response);
        if (response instanceof SMB2ReadResponse) return new ReadResponse((SMB2ReadResponse) response);
        if (response instanceof SMB2IoctlResponse) return new IoctlResponse((SMB2IoctlResponse) response);
        return response;
    }

    @Override
    public void close() {
        try {
            real.close();
        } catch (Exception e) {
            throw SmbStatusException.convert(e);
        }
    }
}
