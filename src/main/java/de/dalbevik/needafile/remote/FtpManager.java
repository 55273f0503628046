/*
 * Implements a remote file system on one FTP or FTPS server. Browsing calls (create, delete, list,
 * move) run through withSession, which reuses one persistent control connection under the object
 * lock and reconnects once when that connection fails with an IOException. testConnection and
 * openTransfer each open their own connection instead. connect first tries FTPS with trust from
 * KnownCertificates, and falls back to plain FTP only for an explicit-mode server that answers
 * with a 5xx reply and whose settings allow it. SessionReusingFtpsClient and ControlPortSocket
 * wrap each protected data socket in TLS keyed to the control host and port. Checked exceptions
 * escape undeclared through sneakyThrow.
 */
package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.security.KnownCertificates;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ArrayExtensions;
import unnamed.BodyBuilder;
import unnamed.CollectionUtils;
import unnamed.LocalizedThrows;
import unnamed.FtpClient;
import unnamed.FtpCommand;
import unnamed.FtpFile;
import unnamed.FtpReplyCodes;
import unnamed.FtpsClient;
import unnamed.LazyHolder;
import unnamed.LazyService;
import unnamed.Motion;
import unnamed.NumberParsing;
import unnamed.Strings;
import unnamed.Unit;

/**
 * File system on one FTP or FTPS server. Keeps one control connection for browsing
 * and opens a fresh one for every transfer.
 */
public final class FtpManager implements ServerFileSystem {

    /** Encoding of the control connection. */
    private static final Charset CONTROL_ENCODING = StandardCharsets.UTF_8;
    /**
     * One value serves as the connect timeout, the default control socket timeout and the data
     * timeout, so each is 20 seconds.
     */
    private static final int TIMEOUT_MS = 20_000;
    /**
     * Read timeout used while draining an upload data socket on close, and the size of the buffer
     * whose bytes are discarded while draining.
     */
    private static final int CLOSE_TIMEOUT_MS = 10_000;
    private static final int CLOSE_BUFFER_SIZE = 4096;
    /** How deep [deleteRecursively] may go. */
    private static final int MAX_FOLDER_DEPTH = 100;

    /**
     * Commands whose data connection only carries bytes we send; their data sockets
     * are closed gracefully.
     */
    private static final Set<String> UPLOAD_COMMANDS =
        new HashSet<>(Arrays.asList("STOR", "APPE", "STOU"));

    /**
     * The user name is replaced by "anonymous" whenever it is empty. The password is replaced only
     * when both user name and password are empty, so an empty user with a set password logs in as
     * "anonymous" with that password.
     */
    private static final String ANONYMOUS = "anonymous";
    private static final String ANONYMOUS_PASSWORD = "anonymous@";

    /** TLS versions enabled on the control and the data connections. */
    private static final String[] FTPS_PROTOCOLS = {"TLSv1.2"};

    /**
     * Fourteen-digit UTC timestamp for setModificationTime; for example, epoch millisecond 0
     * formats as "19700101000000".
     */
    private static final DateTimeFormatter MDTM_FORMAT = DateTimeFormatter
        .ofPattern("yyyyMMddHHmmss", Locale.ROOT)
        .withZone(ZoneOffset.UTC);

    private final RemoteServer server;
    private final KnownCertificates knownCertificates;

    /** Certificate trust for this server, created lazily. */
    private final LazyService<KnownCertificates.Trust> trust;
    /**
     * Persistent control connection for browsing. It is null before the first browsing call and
     * after close, and it is read and replaced only inside synchronized methods or through
     * closeSession called from them.
     */
    private FtpClient session;

    /**
     * Nothing connects here; the certificate Trust for this host and port is built on first use by
     * getTrust.
     */
    public FtpManager(RemoteServer server, KnownCertificates knownCertificates) {
        this.server = Objects.requireNonNull(server, "server");
        this.knownCertificates = Objects.requireNonNull(knownCertificates, "knownCertificates");
        trust = new LazyHolder<>(() ->
            knownCertificates.new Trust(server.getHost(), server.getPort())
        );
    }

    /** Closes the persistent control connection. Every call still works afterwards. */
    @Override
    public synchronized void close() {
        // closeSession leaves session null, so the next browsing call connects again through
        // withSession.
        closeSession();
    }

    /** Creates [name] inside [parent] and returns the new folder's path. */
    @Override
    public String createFolder(String parent, String name) {
        return withSession((FtpClient client) -> {
            // The returned path is the same string sent to makeDirectory, built by joinRemotePath
            // from parent and name.
            String path = RemoteFileSystemKt.joinRemotePath(Objects.requireNonNull(parent), Objects.requireNonNull(name));
            // A refused MKD becomes an FtpReplyException carrying the server's reply text.
            check(client, client.makeDirectory(path));
            return path;
        });
    }

    /** Removes every path, folders included. The root folder is refused. */
    @Override
    public void delete(List<String> paths) {
        withSession((FtpClient client) -> {
            for (String path : paths) {
                // A path that is empty or made only of slashes, such as "/" or "//", trims to
                // length 0 and is refused. Paths earlier in the list have already been deleted by
                // then.
                if (Strings.trimEnd(path, '/').length() == 0) {
                    LocalizedThrows.throwLocalized(R.string.remote_error_root_delete);
                }
                // Each listed path starts at depth 0 for the MAX_FOLDER_DEPTH limit.
                deleteRecursively(client, path, 0);
            }
            return Unit.INSTANCE;
        });
    }

    /** Lists the entries of [path]. */
    @Override
    public List<BrowserFile> listFiles(String path) {
        return withSession((FtpClient client) -> list(client, Objects.requireNonNull(path)));
    }

    /** Moves [fromPath] to [toPath] with a single rename. */
    @Override
    public void move(String fromPath, String toPath) {
        withSession((FtpClient client) -> {
            String from = Objects.requireNonNull(fromPath);
            String to = Objects.requireNonNull(toPath);

            // A refused rename is reported with the reply text of the last command.
            check(client, client.rename(from, to));
            return Unit.INSTANCE;
        });
    }

    /** Uploads local files into [remoteDirectory]. */
    @Override
    public void upload(List<? extends File> localFiles, String remoteDirectory, Function0<Boolean> progress, Function1<? super de.dalbevik.needafile.transfer.TransferProgress, kotlin.Unit> body) throws FileNotFoundException {
        // Delegates to the interface's default upload without change.
        ServerFileSystem.super.upload(localFiles, remoteDirectory, progress, body);
    }

    /** Connects, logs in and sends NOOP without keeping the connection. */
    @Override
    public void testConnection() {
        // Uses a connection of its own, so the test covers connect, TLS and login even while a
        // browsing session is open, and it leaves that session untouched.
        useConnection((FtpClient client) -> {
            check(client, client.sendNoOp());
            return Unit.INSTANCE;
        });
    }

    @Override
    public TransferConnection openTransfer() {
        // The connection is opened and logged in right away. The caller owns the returned
        // FtpTransfer and must close it to log out and disconnect.
        return new FtpTransfer(connect());
    }

    /**
     * Returns quietly on success. Otherwise it throws an FtpReplyException with the trimmed reply
     * text of the last command. The exception is not declared.
     */
    private void check(FtpClient client, boolean accepted) {
        if (accepted) {
            return;
        }

        String replyString = client.getReplyString();

        String message = Strings.trim(replyString).toString();
        // sneakyThrow never returns; the throw keyword only tells the compiler that control ends
        // here.
        throw sneakyThrow(new FtpReplyException(message));
    }

    private void closeSession() {
        FtpClient client = session;
        if (client != null) {
            disconnectQuietly(client);
        }
        // Cleared even when disconnecting failed, so a broken client is never reused.
        session = null;
    }

    /**
     * Shared by the FTPS and the plain client, so both get the same timeouts, the UTF-8 control
     * encoding with autodetection, and EPSV on IPv4.
     */
    private void configure(FtpClient client) {
        client.setConnectTimeout(TIMEOUT_MS);
        client.setDefaultTimeout(TIMEOUT_MS);
        client.setDataTimeout(Duration.ofMillis(TIMEOUT_MS));
        client.setControlEncoding(CONTROL_ENCODING.name());
        client.setAutodetectUTF8(true);
        client.setUseEPSVwithIPv4(true);
    }

    /**
     * Opens an FTPS connection and logs in. When the server answers the TLS request
     * with a 5xx reply, falls back to plain FTP if the server settings allow it.
     */
    private FtpClient connect() {
        try {
            // A value of 1 selects implicit TLS. Every other value uses explicit mode, which is
            // the only mode that may fall back to plain FTP.
            boolean implicit = server.getFtpTls() == 1;

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Server certificates are checked only by the trust manager from KnownCertificates.
            // The null key managers mean no client certificate is sent.
            sslContext.init(null, new X509TrustManager[]{ getTrust().getTrustManager() }, null);

            // The same context later wraps the data sockets, which lets the data connections reuse
            // the control connection's TLS session.
            var ftpClient = new SessionReusingFtpsClient(implicit, sslContext);
            ftpClient.setHostnameVerifier(getTrust().getHostnameVerifier());
            ftpClient.setEnabledProtocols(FTPS_PROTOCOLS);
            configure(ftpClient);

            try {
                // Failures here include certificate rejection and a server that refuses TLS.
                ftpClient.connect(server.getHost(), server.getPort());
            } catch (IOException err) {
                // Fallback is considered only when the control connection is still open and the
                // last reply is from 500 to 599. For example, a 502 reply qualifies, while a 421
                // reply or a dropped socket does not.
                boolean legacyServer = !implicit && ftpClient.isConnected() &&
                    ftpClient.getReplyCode() >= 500 && ftpClient.getReplyCode() < 600;

                // Disconnects before deciding, so the TLS client is released in every branch
                // below.
                disconnectQuietly(ftpClient);

                // A certificate rejection wins over fallback. It is reported as
                // UntrustedCertificateException even when the reply would otherwise allow plain
                // FTP.
                KnownCertificates.Rejection rejection = getTrust().rejectionOf(err);
                if (rejection != null) {
                    throw new UntrustedCertificateException(rejection, err);
                }
                if (!legacyServer) {
                    throw err;
                }
                // Without the server's plain-FTP permission, the caller gets
                // PlainFtpRequiredException with the server id and host instead of a plain
                // connection.
                if (!server.getAllowPlain()) {
                    throw new PlainFtpRequiredException(server.getId(), server.getHost(), err);
                }
                return connectPlain();
            }

            try {
                // The order matters: login first, then PBSZ 0 and PROT P, and only then
                // protectData, which makes the client wrap every later data socket in TLS.
                login(ftpClient);
                ftpClient.execPBSZ(0L);
                ftpClient.execPROT("P");
                ftpClient.protectData();

                return ftpClient;
            } catch (Exception err) {
                // Any failure after connecting closes the client before the error is rethrown.
                disconnectQuietly(ftpClient);
                throw err;
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Plain FTP with no TLS, using the same configure and login as the FTPS path.
     */
    private FtpClient connectPlain() throws IOException {
        FtpClient client = new FtpClient();
        configure(client);

        try {
            client.connect(server.getHost(), server.getPort());
            login(client);
            return client;
        } catch (Exception err) {
            disconnectQuietly(client);
            throw err;
        }
    }

    /**
     * Tries DELE first. If that fails, it treats the path as a folder: it lists the folder,
     * deletes files directly, recurses into subfolders, and finally removes the emptied folder. If
     * a failure stops it partway, whatever was deleted before stays deleted.
     */
    private void deleteRecursively(FtpClient client, String path, int depth) {
        try {
            String replyString;
            List<BrowserFile> children;

            if (client.deleteFile(path)) {
                return;
            }
            // Captured before listing, because the listing overwrites the last reply.
            replyString = client.getReplyString();

            String message = Strings.trim(replyString).toString();
            try {
                // The unreachable throw lets the compiler accept catching a checked exception that
                // list raises only through sneakyThrow.
                if (false) {
                    //list() throws FtpReplyException without declaring it
                    throw (FtpReplyException) null;
                }
                children = list(client, path);
            } catch (FtpReplyException err) {
                //note: DELE failed and the path does not list as a folder either - surface the DELE reply
                throw new FtpReplyException(message);
            }

            // Checked after the listing but before any child is touched. With the top at depth 0,
            // a folder reached at depth 101 is listed and then refused, and nothing inside it is
            // deleted.
            if (depth > MAX_FOLDER_DEPTH) {
                LocalizedThrows.throwLocalized(R.string.remote_error_folders_too_deep, path);
            }

            for (BrowserFile child : children) {
                boolean directory = child.isDirectory();
                String childPath = child.getPath();

                if (directory) {
                    deleteRecursively(client, childPath, depth + 1);
                } else {
                    check(client, client.deleteFile(childPath));
                }
            }

            // RMD runs only after every child has been deleted.
            check(client, client.removeDirectory(path));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used on cleanup paths, so errors are swallowed and the error that caused the cleanup is the
     * one that reaches the caller.
     */
    private void disconnectQuietly(FtpClient client) {
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The first call builds the Trust through the LazyHolder, and later calls return that same
     * instance.
     */
    private KnownCertificates.Trust getTrust() { return trust.getValue(); }

    /**
     * Lists [path] with MLSD where the server advertises MLSD or MLST, with LIST
     * otherwise. "." and ".." are skipped and the entries come sorted in
     * BrowserFile's default order.
     */
    private List<BrowserFile> list(FtpClient client, String path) {
        try {
            FtpFile[] ftpFiles;

            // Uses MLSD when the server advertises either MLSD or MLST, and LIST otherwise.
            if (client.hasFeature(FtpCommand.MLSD) || client.hasFeature(FtpCommand.MLST)) {
                ftpFiles = client.mlistDir(path);
            } else {
                ftpFiles = client.listFiles(path);
            }

            // The returned entries alone are not relied on. The last reply must be a positive
            // completion, or its trimmed text becomes an FtpReplyException.
            if (!FtpReplyCodes.isPositiveCompletion(client.getReplyCode())) {
                String replyString = client.getReplyString();

                String message = Strings.trim(replyString).toString();
                throw new FtpReplyException(message);
            }

            ArrayList<BrowserFile> files = new ArrayList<>();

            for (FtpFile ftpFile : ArrayExtensions.filterNotNull(ftpFiles)) {
                // Skips ".", ".." and empty names, so a listing never includes the folder itself
                // or its parent.
                if ("." .equals(ftpFile.name) || "..".equals(ftpFile.name) || ftpFile.name.length() <= 0) {
                    continue;
                }

                // Keeps only the part after the last slash; for example, "a/b/c.txt" becomes
                // "c.txt", and a name without a slash stays whole. The entry's path is then
                // rebuilt from the requested folder.
                String name = Strings.substringAfterLast(ftpFile.name, '/', ftpFile.name);

                //type 1 is a directory
                boolean isDirectory = ftpFile.type == 1;

                // Folders and negative sizes are stored as size 0; for example, a file reported
                // with size -1 gets 0. A missing timestamp is stored as 0.
                files.add(new BrowserFile(name, RemoteFileSystemKt.joinRemotePath(path, name), isDirectory,
                    isDirectory || ftpFile.size < 0L ? 0L : ftpFile.size,
                    ftpFile.timestamp != null ? ftpFile.timestamp.getTimeInMillis() : 0L
                ));
            }

            return CollectionUtils.sortedWith(files, BrowserFile.Companion.getDEFAULT_ORDER());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs in, anonymously when neither user name nor password is set, then switches
     * to passive mode and binary transfers.
     */
    private void login(FtpClient client) throws FtpReplyException {
        // The reply waiting when login starts must be a positive completion or a 334 code.
        // Otherwise its text is thrown before any credentials are sent.
        if (!FtpReplyCodes.isPositiveCompletion(client.getReplyCode()) && client.getReplyCode() != 334) {
            String replyString = client.getReplyString();

            String message = Strings.trim(replyString).toString();
            throw new FtpReplyException(message);
        }

        String user = server.getUsername();
        String pass = server.getPassword();

        boolean loggedIn = client.login(user.length() == 0 ? ANONYMOUS : user,
            user.length() == 0 && pass.length() == 0 ? ANONYMOUS_PASSWORD : pass
        );

        if (loggedIn) {
            // Passive mode and the binary type are set only after a successful login. A refused
            // type change throws, and refused credentials raise the localized wrong-credentials
            // error.
            client.enterLocalPassiveMode();
            //2 is the binary file type
            check(client, client.setFileType(2));
        } else {
            LocalizedThrows.throwLocalized(R.string.remote_error_wrong_credentials);
        }
    }

    /**
     * Opens a fresh connection for one body call, then always logs out and disconnects, whether
     * the body returns or throws. Logout errors are ignored so they never replace the body's
     * outcome.
     */
    private <T> T useConnection(BodyBuilder<? super FtpClient, ? extends T> body) {
        FtpClient client = connect();

        try {
            return body.invoke(client);
        } finally {
            try {
                client.logout();
            } catch (Exception ex) {
            }

            disconnectQuietly(client);
        }
    }

    /**
     * Synchronized, so browsing calls run one at a time on the shared connection. An
     * FtpReplyException means the server answered, so it is rethrown as is. An IOException drops
     * the kept connection and runs the whole body a second time on a new one, so steps that
     * finished before the failure are attempted again.
     */
    private synchronized <T> T withSession(BodyBuilder<? super FtpClient, ? extends T> body) {
        try {
            var client = session;

            if (client != null && client.isConnected()) {
                try {
                    if (false) {
                        //the callback throws FtpReplyException without declaring it
                        throw (FtpReplyException) null;
                    }
                    return body.invoke(client);
                } catch (FtpReplyException err) {
                    throw err;
                } catch (IOException ex) {
                    //note: the kept connection failed - reconnect below
                }
            }

            // If connect throws, session stays null and the next call tries to connect again.
            closeSession();
            session = connect();

            return body.invoke(session);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the argument itself is thrown even when it is a
        // checked exception. The RuntimeException return type only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }

    /** A transfer over its own connection; closing it logs out and disconnects. */
    public final class FtpTransfer implements TransferConnection {
        /**
         * The transfer's own connection, separate from the browsing session and closed only by
         * close.
         */
        private final FtpClient ftp;

        public FtpTransfer(FtpClient ftp) {
            this.ftp = ftp;
        }

        @Override
        public boolean getCanContinueWrite() {
            // Writes can continue a partial file, because write with an offset above 0 appends.
            return true;
        }

        @Override
        public void close() {
            try {
                // Logout errors are ignored so that disconnectQuietly always runs.
                ftp.logout();
            } catch (Exception ignored) {
            }

            disconnectQuietly(ftp);
        }

        @Override
        public void deleteFile(String path) {
            check(ftp, ftp.deleteFile(path));
        }

        @Override
        public void makeFolder(String path) {
            ftp.makeDirectory(path);
        }

        @Override
        public List<BrowserFile> list(String path) {
            return FtpManager.this.list(ftp, path);
        }

        @Override
        public void read(String path, long offset, Function1 consumer) {
            try {
                // The restart offset is set before the retrieve, so reading starts at offset
                // instead of at byte 0.
                ftp.setRestartOffset(offset);

                // A null stream means the server refused the retrieve, and its reply text is
                // thrown.
                Closeable stream = ftp.retrieveFileStream(path);
                if (stream == null) {
                    String replyString = ftp.getReplyString();

                    String message = Strings.trim(replyString).toString();
                    throw new FtpReplyException(message);
                }

                try {
                    // If the consumer fails, the stream is closed with the failure attached and
                    // the failure is rethrown. On success the stream is closed before
                    // completePendingCommand checks the server's final reply.
                    consumer.invoke(stream);
                } catch (Throwable err) {
                    Motion.closeFinally(stream, err);
                    throw err;
                }
                stream.close();

                check(ftp, ftp.completePendingCommand());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public void write(String path, long offset, long length, long mtimeMillis, Function1 writer) {
            try {
                // An offset of 0 stores the file from the start. Any positive offset, for example
                // 4096, appends to the existing remote file.
                Closeable stream = offset > 0L ? ftp.appendFileStream(path) : ftp.storeFileStream(path);
                if (stream == null) {
                    String replyString = ftp.getReplyString();

                    String message = Strings.trim(replyString).toString();
                    throw new FtpReplyException(message);
                }

                try {
                    writer.invoke(stream);
                } catch (Throwable err) {
                    Motion.closeFinally(stream, err);
                    throw err;
                }
                stream.close();

                // The final reply is checked only after the data stream is closed, so a transfer
                // the server rejects at the end still throws.
                check(ftp, ftp.completePendingCommand());

                //setting the modification time is best effort
                try {
                    // Any failure to set the time, including a server that lacks the command, is
                    // ignored once the upload itself has succeeded.
                    ftp.setModificationTime(path, MDTM_FORMAT.format(Instant.ofEpochMilli(mtimeMillis)));
                } catch (Throwable ignored) {
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Long sizeOf(String path) {
            // With MLST, only an entry of type 0 returns its size, and folders or missing entries
            // give null. Otherwise the SIZE reply is trimmed and parsed, and a missing or
            // non-numeric reply gives null.
            if (ftp.hasFeature(FtpCommand.MLST)) {
                FtpFile entry = ftp.mlistFile(path);

                //type 0 is a plain file
                return entry != null && entry.type == 0 ? entry.size : null;
            } else {
                String reply = ftp.getSize(path);
                if (reply != null) {
                    reply = Strings.trim(reply).toString();
                }

                return reply != null ? NumberParsing.toLongOrNull(reply) : null;
            }
        }
    }

    /**
     * A data socket that reports the control port. For uploads it closes gracefully:
     * it shuts down its output and drains the input, with a read timeout, before
     * closing.
     */
    public static final class ControlPortSocket extends DelegatingSocket {
        /**
         * Returned by getPort in place of the data port. The TLS layer is created with the control
         * host and this port.
         */
        private final int controlPort;
        private final boolean closesGracefully;

        public ControlPortSocket(Socket socket, int controlPort, boolean closesGracefully) {
            super(socket);
            this.controlPort = controlPort;
            this.closesGracefully = closesGracefully;
        }

        @Override
        public void close() throws IOException {
            // Sockets that are not uploads, or that are already closed, are closed at once without
            // draining.
            if (!closesGracefully || this.isClosed()) {
                getSocket().close();
                return;
            }

            try {
                //note: send FIN first, then read until the peer closes its side
                this.shutdownOutput();
                this.setSoTimeout(CLOSE_TIMEOUT_MS);

                InputStream stream = this.getInputStream();
                byte[] buffer = new byte[CLOSE_BUFFER_SIZE];
                while (stream.read(buffer) >= 0) {
                    //only draining matters
                }
            } catch (IOException ignored) {
                //note: the socket is closed below either way
            } finally {
                getSocket().close();
            }
        }

        @Override
        public int getPort() {
            return controlPort;
        }
    }

    /** A socket that delegates to another one. */
    public static class DelegatingSocket extends Socket {
        /**
         * Never connects itself. Each overridden method forwards to this socket, while methods
         * that are not overridden act on the unconnected base Socket.
         */
        private final Socket socket;

        public DelegatingSocket(Socket socket) {
            this.socket = Objects.requireNonNull(socket);
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }

        @Override
        public InetAddress getInetAddress() {
            return socket.getInetAddress();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return Objects.requireNonNull(socket.getInputStream());
        }

        @Override
        public boolean getKeepAlive() throws SocketException {
            return socket.getKeepAlive();
        }

        @Override
        public InetAddress getLocalAddress() {
            return socket.getLocalAddress();
        }

        @Override
        public int getLocalPort() {
            return socket.getLocalPort();
        }

        @Override
        public SocketAddress getLocalSocketAddress() {
            return socket.getLocalSocketAddress();
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return Objects.requireNonNull(socket.getOutputStream());
        }

        @Override
        public int getPort() {
            return socket.getPort();
        }

        @Override
        public int getReceiveBufferSize() throws SocketException {
            return socket.getReceiveBufferSize();
        }

        @Override
        public SocketAddress getRemoteSocketAddress() {
            return socket.getRemoteSocketAddress();
        }

        @Override
        public int getSendBufferSize() throws SocketException {
            return socket.getSendBufferSize();
        }

        @Override
        public int getSoLinger() throws SocketException {
            return socket.getSoLinger();
        }

        @Override
        public int getSoTimeout() throws SocketException {
            return socket.getSoTimeout();
        }

        /**
         * Gives the wrapped socket, which ControlPortSocket closes directly so its own close is
         * not called again.
         */
        public final Socket getSocket() {
            return socket;
        }

        @Override
        public boolean getTcpNoDelay() throws SocketException {
            return socket.getTcpNoDelay();
        }

        @Override
        public boolean isBound() {
            return socket.isBound();
        }

        @Override
        public boolean isClosed() {
            return socket.isClosed();
        }

        @Override
        public boolean isConnected() {
            return socket.isConnected();
        }

        @Override
        public boolean isInputShutdown() {
            return socket.isInputShutdown();
        }

        @Override
        public boolean isOutputShutdown() {
            return socket.isOutputShutdown();
        }

        @Override
        public void setKeepAlive(boolean keepAlive) throws SocketException {
            socket.setKeepAlive(keepAlive);
        }

        @Override
        public void setReceiveBufferSize(int size) throws SocketException {
            socket.setReceiveBufferSize(size);
        }

        @Override
        public void setSendBufferSize(int size) throws SocketException {
            socket.setSendBufferSize(size);
        }

        @Override
        public void setSoLinger(boolean on, int timeout) throws SocketException {
            socket.setSoLinger(on, timeout);
        }

        @Override
        public void setSoTimeout(int timeout) throws SocketException {
            socket.setSoTimeout(timeout);
        }

        @Override
        public void setTcpNoDelay(boolean on) throws SocketException {
            socket.setTcpNoDelay(on);
        }

        @Override
        public void shutdownInput() throws IOException {
            socket.shutdownInput();
        }

        @Override
        public void shutdownOutput() throws IOException {
            socket.shutdownOutput();
        }

        @Override
        public String toString() {
            return Objects.requireNonNull(socket.toString());
        }
    }

    /**
     * Wraps every data connection, once data is protected, in TLS from the same
     * context and for the same host and port as the control connection, so the
     * control connection's TLS session is reused.
     */
    public static final class SessionReusingFtpsClient extends FtpsClient {
        /**
         * Kept so that data sockets can be wrapped with this context's socket factory.
         */
        private final SSLContext context;
        /**
         * False until protectData runs, so data connections opened during connect and login stay
         * unwrapped.
         */
        private boolean isDataProtected;

        public SessionReusingFtpsClient(boolean implicitMode, SSLContext context) {
            super(implicitMode, context);
            //note: kept for wrapping the data sockets
            this.context = context;
        }

        @Override
        public Socket _openDataConnection_(String command, String arg) throws IOException {
            // Sockets that are already TLS, or a null socket, are returned untouched.
            Socket socket = super._openDataConnection_(command, arg);

            if (socket != null) {
                if (isDataProtected && !(socket instanceof SSLSocket)) {
                    // Falls back to the control connection's peer IP address when no host name is
                    // recorded.
                    String host = _hostname_;
                    if (host == null) {
                        host = getRemoteAddress().getHostAddress();
                    }

                    // The match is case-insensitive, so "stor" also qualifies; a null command
                    // matches nothing and closes without draining.
                    boolean closesGracefully = UPLOAD_COMMANDS.contains(command != null
                        ? command.toUpperCase(Locale.ROOT) : null);

                    // With autoClose set to true, closing the TLS socket also closes the
                    // ControlPortSocket, which runs the graceful drain for uploads.
                    socket = context.getSocketFactory().createSocket(
                        new ControlPortSocket(socket, getRemotePort(), closesGracefully),
                        host, getRemotePort(), true
                    );

                    // Client mode, the same protocols as the control connection, and an immediate
                    // handshake. If the handshake fails, the TLS socket is closed and the error is
                    // rethrown.
                    SSLSocket sslSocket = (SSLSocket) socket;
                    try {
                        sslSocket.setUseClientMode(true);
                        sslSocket.setEnabledProtocols(FTPS_PROTOCOLS);
                        sslSocket.startHandshake();
                    } catch (IOException ex) {
                        try {
                            sslSocket.close();
                        } catch (Throwable exception2) {
                        }

                        throw ex;
                    }
                }
            }

            return socket;
        }

        /** Encrypts all data connections from now on; called after PROT P. */
        public void protectData() {
            // Called after PROT P. Sets the socket factory to null and marks data as protected, so
            // every later non-TLS data socket is wrapped by _openDataConnection_.
            setSocketFactory(null);
            isDataProtected = true;
        }
    }
}
