/*
 * Classifies a failure as worth retrying or not by testing the throwable and its chain of causes
 * against fixed groups of exception types. Callers can use the answer to decide whether to
 * reconnect and try a transfer again. unwrapCause returns the direct cause of a throwable.
 */
package de.dalbevik.needafile.transfer;

import de.dalbevik.needafile.remote.NeedsTrustDecision;
import de.dalbevik.needafile.remote.ServerErrorReply;
import de.dalbevik.needafile.remote.TransferCancelledException;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import net.schmizz.sshj.connection.ConnectionException;
import net.schmizz.sshj.connection.channel.OpenFailException;
import org.apache.commons.net.ftp.FTPConnectionClosedException;

import unnamed.SequenceUtils;
import unnamed.SetBuilders;
import unnamed.SmbResponseException;
import unnamed.SmbStatus;
import unnamed.TransportException;

public final class ResumableCopyKt {

    // SMB statuses meaning the session or share is gone and a reconnect may help.
    private static final Set<SmbStatus> SMB_SESSION_GONE = SetBuilders.setOf(new SmbStatus[]{SmbStatus.STATUS_NETWORK_SESSION_EXPIRED, SmbStatus.STATUS_USER_SESSION_DELETED, SmbStatus.STATUS_NETWORK_NAME_DELETED});

    /**
     * Delegates to the private helper, which returns th.getCause(); the result is null for a
     * throwable that has no cause.
     */
    public static Throwable unwrapCause(Throwable th) {
        return isConnectionProblem$lambda$0(th);
    }

    // Walks the exception and up to seven of its causes to decide whether a retry may succeed.
    public static final boolean isConnectionProblem(Throwable th) {
        // The sequence starts with th itself, so eight elements cover the exception and seven
        // causes. Elements are tested outermost first, and the first element that matches any rule
        // decides the answer.
        for (Iterator iterator = SequenceUtils.take(SequenceUtils.generate(ResumableCopyKt::unwrapCause, th), 8).iterator(); iterator.hasNext();) {
            Throwable link = (Throwable) iterator.next();
            // Stop conditions win over anything deeper in the chain: a TransferCancelledException
            // wrapping a SocketException yields false, because the outer element is tested before
            // its cause. TransferPausedException is an IOException but is still never retried.
            if ((link instanceof TransferCancelledException) || (link instanceof TransferPausedException) || (link instanceof NeedsTrustDecision) || (link instanceof FileNotFoundException)) {
                return false;
            }
            // A server reply decides by its own flag alone, and its causes are never examined.
            if (link instanceof ServerErrorReply) {
                return ((ServerErrorReply) link).isTemporary();
            }
            if ((link instanceof SocketException) || (link instanceof InterruptedIOException) || (link instanceof UnknownHostException) || (link instanceof EOFException) || (link instanceof TimeoutException) || (link instanceof SSLException) || (link instanceof TransportException) || (link instanceof ConnectionException) || (link instanceof FTPConnectionClosedException) || (link instanceof OpenFailException)) {
                return true;
            }
            if (link instanceof SmbResponseException) {
                // The raw status is mapped to an SmbStatus, and a retry is allowed only for the
                // three session-gone statuses. Any other SMB status ends the walk with false.
                return SMB_SESSION_GONE.contains(SmbStatus.fromValue(((SmbResponseException) link).status));
            }
        }
        // Reached when no element of the walked chain matches a rule, so unknown failures count as
        // not retryable.
        return false;
    }

    private static final Throwable isConnectionProblem$lambda$0(Throwable th) {
        return th.getCause();
    }
}
