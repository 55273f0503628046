/*
 * Implements the app's remote file system on an SMB server using SMB 2 and 3. connect builds one
 * client per call, opens a connection and authenticates. The browsing calls (listing, creating
 * folders, deleting, moving) share one session held in browsingSession. synchronized withSession
 * hands that session to each operation and replaces it when the connection turns out to be lost.
 * User paths of the form "/share/sub/dir" are split into a share name and a backslash-separated
 * path inside the share, and the server root lists shares through the srvsvc RPC interface over
 * the IPC$ named pipe. File transfers use a separate connection wrapped in SmbTransfer, which
 * reads, resumes writes, deletes and sizes single files.
 */
package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.errors.LocalizedException;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import net.engio.mbassy.bus.SyncMessageBus;

import unnamed.AccessMask;
import unnamed.AllInformation;
import unnamed.AuthenticationContext;
import unnamed.AuthenticatorFactory;
import unnamed.AutoCloseables;
import unnamed.BasicInformation;
import unnamed.BusErrorHandler;
import unnamed.ByteArrayDataBuffer;
import unnamed.ClientSupport;
import unnamed.CloseableUtils;
import unnamed.Connection;
import unnamed.ContextConfig;
import unnamed.CreateOption;
import unnamed.CreateRequest;
import unnamed.CreateResponse;
import unnamed.DataBuffer;
import unnamed.DefaultConstructorMarker;
import unnamed.DirectoryEntry;
import unnamed.DirectoryEntryBase;
import unnamed.DiskEntry;
import unnamed.DiskShare;
import unnamed.DispositionInformation;
import unnamed.EmptyList;
import unnamed.EndOfFileInformation;
import unnamed.Equality;
import unnamed.FileAttribute;
import unnamed.FileId;
import unnamed.FileInformation;
import unnamed.FileTime;
import unnamed.FlagUtils;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.IoctlRequest;
import unnamed.IoctlResponse;
import unnamed.IterableUtils;
import unnamed.ListUtils;
import unnamed.LocalizedErrors;
import unnamed.LockedMap;
import unnamed.MessageStrings;
import unnamed.NamedPipe;
import unnamed.NtStatus;
import unnamed.NtlmAuthenticatorFactory;
import unnamed.NtlmRevision;
import unnamed.Open;
import unnamed.OplockLevel;
import unnamed.OsVersion;
import unnamed.Pair;
import unnamed.PipeShare;
import unnamed.Preconditions;
import unnamed.ReadRequest;
import unnamed.ReadResponse;
import unnamed.RemoteInputStream;
import unnamed.RemoteOutputStream;
import unnamed.RenameInformation;
import unnamed.RpcInterface;
import unnamed.RpcTransport;
import unnamed.SecurityProvider;
import unnamed.SequenceUtils;
import unnamed.Session;
import unnamed.SetUtils;
import unnamed.Share;
import unnamed.ShareAccess;
import unnamed.ShareInfo;
import unnamed.SmbClient;
import unnamed.SmbClientConfig;
import unnamed.SmbDialect;
import unnamed.SmbEventBus;
import unnamed.SmbFile;
import unnamed.SmbPath;
import unnamed.SmbRuntimeException;
import unnamed.SmbStatusException;
import unnamed.SpnegoAuthenticatorFactory;
import unnamed.StatusHandler;
import unnamed.StatusHandlers;
import unnamed.StringJoin;
import unnamed.StringMatching;
import unnamed.StringUtils;
import unnamed.TimeoutSocketFactory;
import unnamed.TransportException;
import unnamed.Unit;
import unnamed.WindowsMajorVersion;
import unnamed.WindowsMinorVersion;

/**
 * SMB-backed ServerFileSystem for one RemoteServer, whose host, port, credentials and configured
 * share are read each time a connection is made.
 */
public final class SmbManager implements ServerFileSystem {
    private static final long BROWSE_TIMEOUT_MS = 20000L;
    private static final int CONNECT_TIMEOUT_MS = 20000;
    private static final int STYPE_DISKTREE = 0;
    private static final int STYPE_MASK = 15;
    private static final long TRANSFER_TIMEOUT_MS = 60000L;
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Statuses that authenticate turns into localized "guest not allowed" or "wrong credentials"
     * errors instead of rethrowing the raw status.
     */
    private static final Set<NtStatus> LOGON_FAILURE_STATUSES;
    /**
     * Statuses that, together with any TransportException, make isConnectionLost report a dead
     * session so that withSession reconnects rather than failing.
     */
    private static final Set<NtStatus> SESSION_GONE_STATUSES;
    /**
     * Shared session for browsing calls; null when none is open. It is only read and replaced
     * inside the synchronized withSession and close, and closeSession resets it.
     */
    private SmbSession browsingSession;
    private final RemoteServer server;

    static {
        $stable = 8;
        LOGON_FAILURE_STATUSES = SetUtils.setOf(new NtStatus[]{NtStatus.STATUS_LOGON_FAILURE, NtStatus.STATUS_ACCESS_DENIED});
        NtStatus[] statuses = new NtStatus[]{NtStatus.STATUS_NETWORK_SESSION_EXPIRED, NtStatus.STATUS_USER_SESSION_DELETED,
                NtStatus.STATUS_NETWORK_NAME_DELETED};
        SESSION_GONE_STATUSES = SetUtils.setOf(statuses);
    }

    public SmbManager(RemoteServer server) {
        this.server = server;
    }

    private final Session authenticate(Connection connection) {
        try {
            int length = server.getUsername().length();
            String noDomain = null;
            // Empty username: first try the "Guest" account with an empty password, then an empty
            // username, which is an anonymous login; both attempts pass a null domain.
            if (length == 0) {
                try {
                    return connection.authenticate(new AuthenticationContext("Guest", new char[0], null));
                } catch (Exception e) {
                    try {
                        return connection.authenticate(new AuthenticationContext("", new char[0], null));
                    } catch (Exception e1) {
                        // The decision and the rethrown exception come from the first (Guest)
                        // attempt; the anonymous attempt's exception e1 is dropped.
                        throw isLogonFailure(e)
                                ? new LocalizedException(R.string.remote_error_guest_not_allowed, new Object[0], e) : e;
                    }
                }
            }
            Pair identity;
            if (server.getDomain().length() == 0 && StringUtils.contains(server.getUsername(), '\\')) {
                String username = server.getUsername();
                String domainPart = StringUtils.substringBefore(username, '\\', username);
                String username1 = server.getUsername();
                String userPart = StringUtils.substringAfter(username1, '\\', username1);
                identity = new Pair(domainPart, userPart);
            } else {
                String domain = server.getDomain();
                String username = server.getUsername();
                identity = new Pair(domain, username);
            }
            String domain = (String) identity.first;
            String username = (String) identity.second;
            try {
                char[] password = server.getPassword().toCharArray();
                // An empty domain is passed as null rather than "".
                String domainOrNull = domain.length() != 0 ? domain : noDomain;
                return connection.authenticate(new AuthenticationContext(username, password, domainOrNull));
            } catch (Exception e1) {
                // Only the top-level exception is checked for logon-failure statuses; anything
                // else, including I/O errors, is rethrown as is.
                throw isLogonFailure(e1)
                        ? new LocalizedException(R.string.remote_error_wrong_credentials, new Object[0], e1) : e1;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions thrown by the library leave this method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Closes the shared browsing session if there is one. Any exception from closing is ignored,
     * because the session is discarded either way.
     */
    private final void closeSession() {
        try {
            SmbSession browsingSession = this.browsingSession;
            if (browsingSession != null) {
                browsingSession.close();
            }
        } catch (Exception e) {}
        // Cleared even when close failed, so the next withSession always builds a fresh
        // connection.
        this.browsingSession = null;
    }

    /**
     * Builds a new SmbClient, connects to the server and authenticates, returning a session that
     * owns the client. timeoutMs becomes the read, write and transact timeout; browsing passes
     * 20000 and transfers pass 60000. The builder is filled first and then copied field by field
     * into a second SmbClientConfig, which the client actually uses. If connecting or logging in
     * fails, the client is closed and the exception propagates.
     */
    private final SmbSession connect(long timeoutMs) {
        SmbClientConfig builder = new SmbClientConfig();
        Random random = builder.random;
        WindowsMajorVersion majorVersion = WindowsMajorVersion.WINDOWS_MAJOR_VERSION_6;
        WindowsMinorVersion minorVersion = WindowsMinorVersion.WINDOWS_MINOR_VERSION_1;
        NtlmRevision revision = NtlmRevision.DEFAULT;
        OsVersion osVersion = new OsVersion();
        osVersion.majorVersion = majorVersion;
        osVersion.minorVersion = minorVersion;
        osVersion.productBuild = 7600;
        osVersion.revision = revision;
        random.nextBytes(new byte[32]);
        UUID clientGuid = UUID.randomUUID();
        Integer port = null;
        if (clientGuid != null) {
            // A fresh random client GUID is used for every connection, so no two connections
            // present the same client identity.
            builder.clientGuid = clientGuid;
            builder.securityProvider = new SecurityProvider((byte) 20);
            builder.socketFactory = new TimeoutSocketFactory();
            builder.signingEnabled = true;
            // Read, write and transact buffers are 1 MiB each (1048576 bytes).
            // PipeTransport.transact later uses transactBufferSize as its limit.
            builder.readBufferSize = 1048576;
            builder.writeBufferSize = 1048576;
            builder.transactBufferSize = 1048576;
            builder.transportLayerFactory = SmbClientConfig.DEFAULT_TRANSPORT_FACTORY;
            builder.soTimeout = 0;
            // Offered dialects, newest first: 3.1.1, 3.0.2, 3.0, 2.1, 2.0.2. The set is cleared
            // before filling so that only these five remain.
            SmbDialect[] dialectArray = new SmbDialect[5];
            SmbDialect smb21 = SmbDialect.SMB_2_1;
            SmbDialect smb202 = SmbDialect.SMB_2_0_2;
            dialectArray[0] = SmbDialect.SMB_3_1_1;
            dialectArray[1] = SmbDialect.SMB_3_0_2;
            dialectArray[2] = SmbDialect.SMB_3_0;
            dialectArray[3] = smb21;
            dialectArray[4] = smb202;
            Iterable dialectList = Arrays.asList(dialectArray);
            if (dialectList != null) {
                Set dialects = builder.dialects;
                dialects.clear();
                for (SmbDialect dialect : (Iterable<SmbDialect>) dialectList) {
                    if (dialect != null) {
                        dialects.add(dialect);
                        continue;
                    }
                    Preconditions.illegalArgument("Dialect may not be null");
                    return null;
                }
                ArrayList factories = new ArrayList<>();
                // SPNEGO is added only when the library reports it is not running on Android. NTLM
                // is always appended last, so on Android NTLM is the only authenticator.
                if (!SmbClientConfig.ANDROID) {
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        factories.add((AuthenticatorFactory) SpnegoAuthenticatorFactory.class.getDeclaredConstructor(null).newInstance(null));
                    } catch (InstantiationException | IllegalAccessException | ClassNotFoundException | ClassCastException | NoSuchMethodException | InvocationTargetException e) {
                        throw new SmbRuntimeException(e);
                    }
                }
                factories.add(new NtlmAuthenticatorFactory());
                ArrayList authenticators = builder.authenticators;
                authenticators.clear();
                int size = factories.size();
                int index = 0;
                while (index < size) {
                    Object item = factories.get(index);
                    index++;
                    AuthenticatorFactory factory = (AuthenticatorFactory) item;
                    if (factory == null) {
                        Preconditions.illegalArgument("Authenticator may not be null");
                        return null;
                    }
                    authenticators.add(factory);
                }
                // These defaults are overwritten a few lines below. The values that take effect
                // are a 20000 ms connect timeout in the socket factory, timeoutMs for read, write
                // and transact, encryption on and multi-protocol negotiation off.
                builder.readTimeout = 60000L;
                builder.writeTimeout = 60000L;
                builder.transactTimeout = 60000L;
                builder.contextConfig = new ContextConfig((byte) 2);
                builder.encryptData = false;
                builder.multiProtocolNegotiate = true;
                Proxy proxy = Proxy.NO_PROXY;
                builder.socketFactory = new TimeoutSocketFactory(20000);
                builder.readTimeout = timeoutMs;
                builder.writeTimeout = timeoutMs;
                builder.transactTimeout = timeoutMs;
                builder.encryptData = true;
                builder.multiProtocolNegotiate = false;
                // Consistency checks on the final settings. Signing is enabled and SMB 3 dialects
                // are in the list, so with encryption switched on both checks pass for the values
                // set above.
                if (!dialects.isEmpty()) {
                    if (!builder.signingEnabled && SmbDialect.containsSmb3(dialects)) {
                        Preconditions.illegalState("Signing cannot be disabled when using SMB3.x dialects");
                        return null;
                    }
                    if (builder.encryptData && !SmbDialect.containsSmb3(dialects)) {
                        Preconditions.illegalState("If encryption is enabled, at least one dialect should be SMB3.x compatible");
                        return null;
                    }
                    ClientSupport clientInfo = new ClientSupport((byte) 6, false);
                    clientInfo.osVersion = osVersion;
                    builder.clientInfo = clientInfo;
                    // Copies every builder setting into the config the client uses. A field added
                    // to the builder must also be copied here, or the client will not see it.
                    SmbClientConfig config = new SmbClientConfig();
                    config.dialects.addAll(dialects);
                    config.authenticators.addAll(authenticators);
                    config.socketFactory = builder.socketFactory;
                    config.random = builder.random;
                    config.clientGuid = builder.clientGuid;
                    config.signingEnabled = builder.signingEnabled;
                    config.securityProvider = builder.securityProvider;
                    config.readBufferSize = builder.readBufferSize;
                    config.readTimeout = builder.readTimeout;
                    config.writeBufferSize = builder.writeBufferSize;
                    config.writeTimeout = builder.writeTimeout;
                    config.transactBufferSize = builder.transactBufferSize;
                    config.transactTimeout = builder.transactTimeout;
                    config.transportLayerFactory = builder.transportLayerFactory;
                    config.soTimeout = builder.soTimeout;
                    config.contextConfig = builder.contextConfig;
                    config.encryptData = builder.encryptData;
                    config.multiProtocolNegotiate = builder.multiProtocolNegotiate;
                    config.clientInfo = builder.clientInfo;
                    Object clientLogger = SmbClient.LOGGER;
                    Object busLogger = SmbEventBus.LOGGER;
                    BusErrorHandler errorHandler = new BusErrorHandler();
                    // The client subscribes to its own synchronous event bus before any connection
                    // is opened.
                    SyncMessageBus bus = new SyncMessageBus<>(errorHandler);
                    SmbEventBus eventBus = new SmbEventBus();
                    eventBus.bus = bus;
                    SmbClient client = new SmbClient();
                    client.connections = new ConcurrentHashMap<>();
                    LockedMap lockedMap = new LockedMap(0);
                    lockedMap.lock = new ReentrantLock();
                    lockedMap.map = new HashMap<>();
                    client.lockedMap = lockedMap;
                    client.config = config;
                    client.eventBus = eventBus;
                    bus.subscribe(client);
                    try {
                        String host = server.getHost();
                        int configuredPort = server.getPort();
                        Integer boxedPort = configuredPort;
                        // A configured port of zero or less leaves port null, and the connect call
                        // then falls back to 445. For example, port 0 connects to 445 and port
                        // 4450 connects to 4450.
                        if (configuredPort > 0) {
                            port = boxedPort;
                        }
                        Session session = authenticate(client.connect(port != null ? port.intValue() : 445, host));
                        return new SmbSession(client, session);
                    } catch (Exception e) {
                        // Closes the client, and with it any half-open connection, before
                        // rethrowing the connect or authentication failure.
                        client.close();
                        throw e;
                    }
                }
                Preconditions.illegalState("At least one SMB dialect should be specified");
                return null;
            }
            Preconditions.illegalArgument("Dialects may not be null");
            return null;
        }
        Preconditions.illegalArgument("Client GUID may not be null");
        return null;
    }

    /**
     * Creates folder name under parentPath and returns the joined remote path. A path whose part
     * inside the share is empty would mean creating a share, which is refused with a localized
     * error. The directory handle is closed right after creation, because only its existence is
     * needed.
     */
    private static final String createFolderInSession(String parentPath, String name, SmbManager manager, SmbSession session) {
        String path = RemoteFileSystemKt.joinRemotePath(parentPath, name);
        Pair split = manager.splitPath(path);
        String shareName = (String) split.first;
        String subPath = (String) split.second;
        if (subPath.length() != 0) {
            DiskShare share = session.share(shareName);
            share.openDirectory(subPath, EnumSet.of(AccessMask.FILE_LIST_DIRECTORY, AccessMask.FILE_ADD_SUBDIRECTORY),
                    EnumSet.of(FileAttribute.FILE_ATTRIBUTE_DIRECTORY), ShareAccess.ALL, 3, EnumSet.of(CreateOption.FILE_DIRECTORY_FILE)).close();
            return path;
        }
        LocalizedErrors.raise(R.string.remote_error_share_create, new Object[0]);
        return null;
    }

    /**
     * Deletes each entry in list order. A bare share path stops the loop with a localized error,
     * so entries that come before it in the list stay deleted.
     */
    private static final Unit deleteInSession(List entries, SmbManager manager, SmbSession session) {
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Pair split = manager.splitPath((String) iterator.next());
            String shareName = (String) split.first;
            String subPath = (String) split.second;
            if (subPath.length() == 0) {
                LocalizedErrors.raise(R.string.remote_error_share_delete, new Object[0]);
                return null;
            }
            manager.deleteRecursively(session.share(shareName), subPath);
        }
        return Unit.INSTANCE;
    }

    /**
     * Deletes path and, for a real directory, everything below it, children first. The entry's own
     * handle stays open while the children are removed and is closed only after its deletion has
     * been requested. If any step fails, the handle is closed with the close error suppressed and
     * the original exception propagates.
     */
    private final void deleteRecursively(DiskShare share, String path) {
        // FILE_OPEN_REPARSE_POINT opens a link or junction itself rather than its target, which is
        // what allows the attribute check below to leave links untraversed.
        DiskEntry entry = share.open(path, EnumSet.of(AccessMask.DELETE, AccessMask.FILE_READ_ATTRIBUTES), null, ShareAccess.ALL, 2,
                EnumSet.of(CreateOption.FILE_OPEN_REPARSE_POINT));
        try {
            long attributes = ((BasicInformation) entry.getFileInformation(BasicInformation.class)).fileAttributes;
            // symbolic links and junctions are removed themselves, not followed
            if (has(attributes, FileAttribute.FILE_ATTRIBUTE_DIRECTORY) && !has(attributes, FileAttribute.FILE_ATTRIBUTE_REPARSE_POINT)) {
                // Listing uses the backslash path inside the share, and child paths are built the
                // same way; for example "docs" and child "a.txt" give "docs\a.txt".
                Iterable children = share.list(path);
                ArrayList list = new ArrayList<>();
                for (Object item : children) {
                    DirectoryEntryBase child = (DirectoryEntry) item;
                    if (!Equality.areEqual(child.fileName, ".") && !Equality.areEqual(child.fileName, "..")) {
                        list.add(item);
                    }
                }
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    deleteRecursively(share, path + "\\" + ((DirectoryEntry) item).fileName);
                }
            }
            DiskShare entryShare = (DiskShare) (Share) entry.share;
            FileId fileId = (FileId) entry.fileId;
            // Sets disposition information on the open handle to request deletion; the entry is
            // removed when the handle is closed below. A directory can only go once its children
            // have been deleted.
            entryShare.setFileInformation(fileId, new DispositionInformation());
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableUtils.closeFinally(entry, e);
            }
        }
        entry.close();
    }

    /**
     * Lists the server's disk shares over the srvsvc RPC interface. It connects to the IPC$ share,
     * opens the "srvsvc" named pipe with a raw create request, binds over a PipeTransport and
     * fetches the share infos. Only plain disk shares whose names do not end in '$' are kept. The
     * pipe is closed before the IPC$ share, and on failure both are still closed, with close
     * errors added as suppressed.
     */
    private final List<String> enumerateShares(Session session) throws IOException {
        try {
            PipeShare pipeShare = (PipeShare) session.connectShare("IPC$");
            Throwable failure;
            l1: {
                NamedPipe pipe;
                try {
                    EnumSet access = EnumSet.of(AccessMask.GENERIC_READ, AccessMask.GENERIC_WRITE);
                    EnumSet shareAccess = EnumSet.of(ShareAccess.FILE_SHARE_READ, ShareAccess.FILE_SHARE_WRITE);
                    SmbPath pipePath = new SmbPath(pipeShare.smbPath, "srvsvc");
                    OplockLevel oplockLevel = OplockLevel.SMB2_OPLOCK_LEVEL_NONE;
                    List contexts = Collections.EMPTY_LIST;
                    // The pipe is opened with read and write access, since RPC requests go out and
                    // replies come back on the same handle.
                    CreateRequest request = new CreateRequest(pipeShare.dialect, pipeShare.sessionId, pipeShare.treeId, 3, access, null,
                            shareAccess, 2, null, pipePath, oplockLevel, contexts);
                    StatusHandler handler = Share.CREATE_HANDLER;
                    long timeout = pipeShare.transactTimeout;
                    FileId fileId = ((CreateResponse) Share.receive(pipeShare.send(request), "Create", pipePath, handler, timeout)).fileId;
                    pipe = new NamedPipe(fileId, pipeShare, pipePath);
                } catch (Throwable e1) {
                    failure = e1;
                    break l1;
                }
                ArrayList<String> names;
                try {
                    // Binds the SRVSVC interface with the NDR 32-bit transfer syntax before any
                    // call; without the bind the share listing request cannot be sent.
                    RpcTransport transport = new PipeTransport(pipe);
                    transport.bind(RpcInterface.SRVSVC_V3_0, RpcInterface.NDR_32BIT_V2);
                    int i = 0;
                    ArrayList shareInfos;
                    try {
                        shareInfos = new ClientSupport(transport, (byte) 25).listShares();
                    } catch (NoClassDefFoundError e1) {
                        // A missing class while the share list is being decoded is reported as a
                        // malformed share list instead of escaping as an Error.
                        throw new LocalizedException(R.string.remote_error_malformed_share_list, new Object[0], e1);
                    }
                    ArrayList diskShares = new ArrayList<>();
                    int size = shareInfos.size();
                    int index = 0;
                    while (index < size) {
                        Object item = shareInfos.get(index);
                        index++;
                        // The low four bits of the type must be zero. For example, type 0x80000000
                        // masks to 0 and is kept unless its name ends in '$', while type 0x3 masks
                        // to 3 and is dropped. The '$' check ignores case and drops nameless
                        // entries too.
                        ShareInfo info = (ShareInfo) item;
                        // disk shares only, hidden administrative shares end with '$'
                        if ((info.type & 0xf) == 0) {
                            String netName = info.netName;
                            if (netName != null && !StringMatching.endsWith(netName, "$", false)) {
                                diskShares.add(item);
                            }
                        }
                    }
                    names = new ArrayList<>(IterableUtils.collectionSizeOrDefault(diskShares));
                    int diskShareCount = diskShares.size();
                    while (i < diskShareCount) {
                        Object item = diskShares.get(i);
                        i++;
                        names.add(((ShareInfo) item).netName);
                    }
                } catch (Throwable e1) {
                    // Closes the pipe with the failure as primary and records the result in
                    // failure, so the code after label l1 still closes the IPC$ share.
                    try {
                        throw e1;
                    } catch (Throwable e2) {
                        try {
                            CloseableUtils.closeFinally(pipe, e1);
                            throw e2;
                        } catch (Throwable e3) {
                            failure = e3;
                            break l1;
                        }
                    }
                }
                try {
                    pipe.close();
                } catch (Throwable e1) {
                    failure = e1;
                    break l1;
                }
                // On success, the IPC$ share is closed only after the pipe closed cleanly; the
                // pipe close failing is routed through failure like any other error.
                AutoCloseables.closeFinally(pipeShare, null);
                return names;
            }
            try {
                throw failure;
            } finally {
                AutoCloseables.closeFinally(pipeShare, failure);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the first non-blank segment of the configured share setting, split on '/' or '\',
     * trimmed, or "" when there is none. For example, " /Media/Movies" gives "Media", and "" or
     * "//" gives "".
     */
    private final String getConfiguredShare() {
        Iterator iterator = StringUtils.split(server.getShare(), new char[]{'/', '\\'}, 0, 6).iterator();
        String share;
        Object part;
        do {
            boolean hasNext = iterator.hasNext();
            share = null;
            if (!hasNext) {
                part = null;
                break;
            }
            part = iterator.next();
        } while (StringUtils.isBlank((String) part));
        String firstPart = (String) part;
        if (firstPart != null) {
            share = StringUtils.trim(firstPart).toString();
        }
        if (share == null) {
            return "";
        }
        return share;
    }

    /**
     * Tests one file attribute bit in an attribute word returned by the server.
     */
    private final boolean has(long value, FileAttribute flag) {
        return FlagUtils.isSet(value, flag);
    }

    /**
     * Walks e and its cause chain until a cause is null, and returns true as soon as any link is a
     * TransportException or an SmbStatusException whose status is in SESSION_GONE_STATUSES. Other
     * statuses, such as access denied, do not count.
     */
    private final boolean isConnectionLost(Throwable e) {
        for (Iterator iterator = SequenceUtils.generateSequence(cause -> causeOf((Throwable) cause), e).iterator(); iterator.hasNext();) {
            Throwable cause = (Throwable) iterator.next();
            if (!(cause instanceof TransportException)
                    && (!(cause instanceof SmbStatusException) || !SESSION_GONE_STATUSES.contains(NtStatus.valueOf(((SmbStatusException) cause).statusCode)))) {
                continue;
            }
            return true;
        }
        return false;
    }

    private static final Throwable causeOf(Throwable e) {
        return e.getCause();
    }

    /**
     * Checks only e itself, not its causes, against LOGON_FAILURE_STATUSES.
     */
    private final boolean isLogonFailure(Exception e) {
        return e instanceof SmbStatusException && LOGON_FAILURE_STATUSES.contains(NtStatus.valueOf(((SmbStatusException) e).statusCode));
    }

    /**
     * An empty share part (for example "/" or "") lists the server's shares; any other path lists
     * that folder. Both results are sorted by BrowserFile's default order.
     */
    private static final List listFilesInSession(SmbManager manager, String path, SmbSession session) {
        return ListUtils.sortedWith(((CharSequence) manager.splitPath(path).first).length() == 0 ? manager.listShares(session)
                : manager.listFolder(session, path), BrowserFile.Companion.getDEFAULT_ORDER());
    }

    /**
     * Lists one folder inside a share, skipping the "." and ".." entries. Each entry keeps the
     * caller's slash-separated path, so "/Public/docs" with "a.txt" becomes the joined remote path
     * rather than the backslash form sent to the server.
     */
    private final List<BrowserFile> listFolder(SmbSession session, String path) {
        Pair split = splitPath(path);
        String shareName = (String) split.first;
        String subPath = (String) split.second;
        Iterable entries = session.share(shareName).list(subPath);
        ArrayList list = new ArrayList<>();
        for (Object item : entries) {
            DirectoryEntryBase entry = (DirectoryEntry) item;
            if (!Equality.areEqual(entry.fileName, ".") && !Equality.areEqual(entry.fileName, "..")) {
                list.add(item);
            }
        }
        ArrayList<BrowserFile> files = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list));
        int size = list.size();
        int index = 0;
        while (index < size) {
            Object item = list.get(index);
            index++;
            DirectoryEntry entry = (DirectoryEntry) item;
            String fileName = entry.fileName;
            files.add(toBrowserFile(entry, RemoteFileSystemKt.joinRemotePath(path, fileName)));
        }
        return files;
    }

    /**
     * Builds the list shown at the server root from the enumerated disk shares, making sure the
     * configured share is present. Each share becomes a directory BrowserFile with path "/" plus
     * its name and zero size and time.
     */
    private final List<BrowserFile> listShares(SmbSession session) {
        try {
            String configuredShare = getConfiguredShare();
            List shareNames;
            try {
                shareNames = enumerateShares(session.getSession());
            } catch (Exception e) {
                // A dead connection is rethrown unchanged so that withSession can reconnect and
                // retry.
                if (isConnectionLost(e)) {
                    throw e;
                }
                // With no configured share to fall back on, an enumeration failure is shown to the
                // user, with the exception message or, when that is null, the exception's class
                // name as its argument.
                if (configuredShare.length() == 0) {
                    int messageId = R.string.remote_error_share_list_failed;
                    String message = e.getMessage();
                    Object[] args = {message == null ? e.getClass().getSimpleName() : message};
                    throw new LocalizedException(messageId, args, e);
                }
                // With a configured share, enumeration errors are ignored and the list falls back
                // to just that share.
                shareNames = EmptyList.INSTANCE;
            }
            l1: {
                // The configured share is appended only when no enumerated name matches it
                // ignoring case. For example, with shares "Public" and "Media", a configured
                // "media" adds nothing, while a configured "Backup" is appended.
                if (configuredShare.length() != 0) {
                    l2: {
                        if (shareNames == null || !shareNames.isEmpty()) {
                            Iterator iterator = shareNames.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break l2;
                                }
                            } while (!StringMatching.equalsIgnoreCase((String) iterator.next(), configuredShare));
                            break l1;
                        }
                    }
                    shareNames = ListUtils.plus(shareNames, configuredShare);
                }
            }
            int capacity = IterableUtils.collectionSizeOrDefault(shareNames);
            ArrayList<BrowserFile> files = new ArrayList<>(capacity);
            for (String shareName : (List<String>) shareNames) {
                String sharePath = StringJoin.concat("/", shareName);
                files.add(new BrowserFile(shareName, sharePath, true, 0L, 0L));
            }
            return files;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Renames or moves an entry within one share by setting rename information on an open handle.
     * A bare share as source raises the share-rename error. A target on a different share, or a
     * bare share as target, raises the share-move error. canMove applies the same rules ahead of
     * time.
     */
    private static final Unit moveInSession(SmbManager manager, String from, String to, SmbSession session) {
        Pair source = manager.splitPath(from);
        String shareName = (String) source.first;
        String oldPath = (String) source.second;
        if (oldPath.length() != 0) {
            Pair target = manager.splitPath(to);
            String targetShare = (String) target.first;
            String newPath = (String) target.second;
            if (Equality.areEqual(targetShare, shareName) && newPath.length() != 0) {
                // Opened with DELETE access, which a rename needs. FILE_OPEN_REPARSE_POINT moves a
                // link itself and not its target.
                Open open = session.share(shareName)
                        .open(oldPath, EnumSet.of(AccessMask.DELETE), null, ShareAccess.ALL, 2, EnumSet.of(CreateOption.FILE_OPEN_REPARSE_POINT));
                try {
                    // newPath is the backslash path inside the same share; the share name is not
                    // part of it.
                    RenameInformation rename = new RenameInformation(newPath);
                    ((DiskShare) (Share) open.share).setFileInformation((FileId) open.fileId, rename);
                } catch (Throwable e2) {
                    try {
                        throw e2;
                    } finally {
                        CloseableUtils.closeFinally(open, e2);
                    }
                }
                open.close();
                return Unit.INSTANCE;
            }
            LocalizedErrors.raise(R.string.remote_error_share_move, new Object[0]);
            return null;
        }
        LocalizedErrors.raise(R.string.remote_error_share_rename, new Object[0]);
        return null;
    }

    /**
     * Splits a slash path into the share name and the path inside it. Empty segments are dropped
     * and the rest is joined with backslashes. For example, "/Public/docs//a.txt" gives ("Public",
     * "docs\a.txt"), "/Public" gives ("Public", "") and "/" gives ("", "").
     */
    private final Pair splitPath(String path) {
        Iterable parts = StringUtils.split(path, new char[]{'/'}, 0, 6);
        ArrayList list = new ArrayList<>();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                list.add(part);
            }
        }
        String first = (String) ListUtils.firstOrNull(list);
        String shareName = first == null ? "" : first;
        String subPath = ListUtils.joinToString(ListUtils.drop(1, list), "\\", null, null, null, 62);
        return new Pair(shareName, subPath);
    }

    private final BrowserFile toBrowserFile(DirectoryEntry entry, String path) {
        // Directories always report size 0, and files report their end of file. As a worked case
        // for the time below, ticks of 116444736000000000 give 0 ms, and each further 10000 ticks
        // adds 1 ms.
        boolean isDirectory = has(entry.fileAttributes, FileAttribute.FILE_ATTRIBUTE_DIRECTORY);
        // last-write time is in 100 ns units since 1601, converted to milliseconds since 1970
        return new BrowserFile(Objects.requireNonNull(entry.fileName), path, isDirectory, isDirectory ? 0L : entry.endOfFile,
                (entry.lastWriteTime.ticks - 116444736000000000L) * 100L / 1000000L);
    }

    /**
     * Runs block with the shared browsing session, creating it if needed. It is synchronized, so
     * browsing operations and close never run at the same time on one manager. If the cached
     * session is disconnected, or block fails with a lost connection, the old session is closed
     * and block runs again once on a new 20000 ms connection. A block that failed part way may
     * therefore run twice. An error on the new session propagates.
     */
    private final synchronized <T> T withSession(Function1 block) {
        SmbSession browsingSession = this.browsingSession;
        // A session whose transport reports disconnected is treated as absent, so the code goes
        // straight to reconnecting without trying it first.
        if (browsingSession == null || !browsingSession.isConnected()) {
            browsingSession = null;
        }
        if (browsingSession != null) {
            try {
                return (T) block.invoke(browsingSession);
            } catch (Exception e) {
                // Any failure other than a lost connection is passed to the caller and the session
                // is kept for the next call.
                if (!isConnectionLost(e)) {
                    throw e;
                }
            }
        }
        closeSession();
        // The field is set before block runs, so the new session stays cached even if block then
        // fails.
        return (T) block.invoke(this.browsingSession = connect(20000L));
    }

    /**
     * Matches the checks in moveInSession: the same share on both sides, and neither path is a
     * bare share.
     */
    @Override
    public boolean canMove(String from, String to) {
        Pair source = splitPath(from);
        String sourceShare = (String) source.first;
        CharSequence sourcePath = (String) source.second;
        Pair target = splitPath(to);
        String targetShare = (String) target.first;
        CharSequence targetPath = (String) target.second;
        return Equality.areEqual(sourceShare, targetShare) && sourcePath.length() > 0 && targetPath.length() > 0;
    }

    /**
     * Synchronized with withSession, so the shared session is never closed while an operation is
     * using it.
     */
    @Override
    public synchronized void close() {
        closeSession();
    }

    @Override
    public String createFolder(String parentPath, String name) {
        return (String) withSession(session -> createFolderInSession(parentPath, name, this, (SmbSession) session));
    }

    @Override
    public void delete(List<String> entries) {
        withSession(session -> deleteInSession(entries, this, (SmbSession) session));
    }

    /**
     * Uses the interface's default download implementation, which works through the
     * TransferConnection returned by openTransfer.
     */
    @Override
    public List<File> download(List<BrowserFile> files, File targetFolder, kotlin.jvm.functions.Function0<Boolean> progress, kotlin.jvm.functions.Function1<? super de.dalbevik.needafile.transfer.TransferProgress, kotlin.Unit> callback) throws FileNotFoundException {
        return ServerFileSystem.super.download(files, targetFolder, progress, callback);
    }

    @Override
    public List<BrowserFile> listFiles(String path) {
        return (List) withSession(session -> listFilesInSession(this, path, (SmbSession) session));
    }

    @Override
    public void move(String from, String to) {
        withSession(session -> moveInSession(this, from, to, (SmbSession) session));
    }

    /**
     * Every transfer gets its own connection with a 60000 ms timeout, separate from the browsing
     * session. The caller owns it and must close the returned SmbTransfer.
     */
    @Override
    public TransferConnection openTransfer() {
        return new SmbTransfer(connect(60000L));
    }

    @Override
    public String rename(String from, String to) {
        return ServerFileSystem.super.rename(from, to);
    }

    /**
     * Opens and closes a full connection with a 20000 ms timeout. When a share is configured, it
     * also connects to that share, so a wrong or non-disk share name fails here. The session is
     * closed on success and on failure.
     */
    @Override
    public void testConnection() {
        SmbSession session = connect(20000L);
        try {
            String configuredShare = getConfiguredShare();
            if (configuredShare.length() > 0) {
                session.share(configuredShare);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableUtils.closeFinally(session, e);
            }
        }
        CloseableUtils.closeFinally(session, null);
    }

    @Override
    public void upload(List<? extends File> files, String targetFolder, kotlin.jvm.functions.Function0<Boolean> progress, kotlin.jvm.functions.Function1<? super de.dalbevik.needafile.transfer.TransferProgress, kotlin.Unit> callback) throws FileNotFoundException {
        ServerFileSystem.super.upload(files, targetFolder, progress, callback);
    }

    /**
     * Rethrows any Throwable, checked or not, from a method without a throws clause; the generic
     * cast is erased, so nothing is wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * RPC transport that sends and receives RPC packets through an open named pipe using SMB read,
     * IOCTL and write requests on the pipe's share.
     */
    public static final class PipeTransport extends RpcTransport {
        private final NamedPipe pipe;

        public PipeTransport(NamedPipe pipe) {
            super();
            this.pipe = pipe;
        }

        /**
         * Sends one read request of at most the smaller of buffer.length and the share's read
         * buffer size, and copies as many bytes as fit into buffer. For example, a 4096-byte
         * buffer reads at most 4096 bytes, and returns fewer when the reply is shorter.
         */
        @Override
        public int read(byte[] buffer) {
            Open pipe = this.pipe;
            int length = buffer.length;
            Share share = (PipeShare) (Share) pipe.share;
            FileId fileId = (FileId) pipe.fileId;
            byte[] data = ((ReadResponse) Share.receive(share.send(new ReadRequest(share.dialect, fileId, share.sessionId, share.treeId, 0L,
                    Math.min(length, share.readBufferSize))), "Read", fileId, Share.READ_HANDLER, share.readTimeout)).data;
            int read = Math.min(length, data.length);
            System.arraycopy(data, 0, buffer, 0, read);
            return read;
        }

        /**
         * Sends pipeIn and receives the reply in one IOCTL request on the pipe. The request is
         * refused locally when the input exceeds the share's transactBufferSize, or when the
         * output buffer is larger than it. The reply size is capped at pipeOut.length. For
         * example, with a 1048576-byte limit and a 4096-byte pipeOut, at most 4096 bytes are
         * requested and copied. The return value is the number of bytes copied.
         */
        @Override
        public int transact(byte[] pipeIn, byte[] pipeOut) {
            Open pipe = this.pipe;
            int inLength = pipeIn.length;
            int outLength = pipeOut.length;
            Share share = (PipeShare) (Share) pipe.share;
            FileId fileId = (FileId) pipe.fileId;
            DataBuffer input = new ByteArrayDataBuffer(pipeIn, inLength);
            int maxOutput = share.transactBufferSize;
            if (input.available() > maxOutput) {
                throw new SmbRuntimeException("Input data size exceeds maximum allowed by server: " + input.available() + " > " + maxOutput);
            }
            if (outLength >= 0) {
                if (outLength > maxOutput) {
                    throw new SmbRuntimeException(MessageStrings.concatNumbers("Output data size exceeds maximum allowed by server: ", outLength, maxOutput, " > "));
                }
                maxOutput = outLength;
            }
            byte[] output = ((IoctlResponse) Share.receive(share.send(new IoctlRequest(share.dialect, share.sessionId, share.treeId, 1163287L, fileId, input, maxOutput)),
                    "IOCTL", fileId, StatusHandlers.IOCTL_HANDLER, share.transactTimeout)).output;
            int read = Math.min(outLength, output.length);
            System.arraycopy(output, 0, pipeOut, 0, read);
            return read;
        }

        /**
         * Writes the whole of data to the pipe through the pipe share, logging the pipe path and
         * buffer offset at debug level first.
         */
        public void write(byte[] data) {
            NamedPipe pipe = this.pipe;
            int length = data.length;
            DataBuffer buffer = new ByteArrayDataBuffer(data, length);
            pipe.logger.debug("Writing to {} from offset {}", (SmbPath) pipe.path, buffer.offset);
            ((PipeShare) (Share) pipe.share).write((FileId) pipe.fileId, buffer);
        }
    }

    /**
     * Owns one SmbClient together with the authenticated session on it; closing this wrapper
     * closes the whole client.
     */
    public static final class SmbSession implements Closeable {
        private final SmbClient client;
        private final Session session;

        public SmbSession(SmbClient client, Session session) {
            this.client = client;
            this.session = session;
        }

        @Override
        public void close() {
            client.close();
        }

        public final Session getSession() {
            return session;
        }

        /**
         * Reports whether the session's connection transport is still up; withSession uses this to
         * decide whether the cached session can be reused.
         */
        public final boolean isConnected() {
            return session.connection.transport.isConnected();
        }

        /**
         * Connects to the named share and returns it only if it is a disk share. Any other kind of
         * share is closed again and a localized "not a file share" error naming it is raised.
         */
        public final DiskShare share(String name) {
            Share connected = session.connectShare(name);
            if (connected instanceof DiskShare) {
                return (DiskShare) connected;
            }
            connected.close();
            LocalizedErrors.raise(R.string.remote_error_not_a_file_share, new Object[]{name});
            return null;
        }
    }

    /**
     * Transfer connection bound to one dedicated SmbSession. It is an inner class so that it can
     * use the manager's splitPath and listFolder; every path is split the same way as for
     * browsing.
     */
    public final class SmbTransfer implements TransferConnection {
        private final SmbSession smb;
        /**
         * Always true, which tells callers that a write may be resumed at an offset (see write).
         */
        private final boolean canContinueWrite;

        public SmbTransfer(SmbSession smb) {
            this.smb = smb;
            canContinueWrite = true;
        }

        /**
         * Only the server root, where the share part is empty, is refused as a copy target; any
         * path with a share name passes.
         */
        @Override
        public void checkTarget(String target) {
            if (((CharSequence) SmbManager.this.splitPath(target).first).length() != 0) {
                return;
            }
            LocalizedErrors.raise(R.string.remote_error_copy_into_share_only, new Object[0]);
        }

        @Override
        public void close() {
            smb.close();
        }

        /**
         * Deletes one regular file by opening it for DELETE and setting disposition information,
         * then closing the handle. A status that matches the share's not-found status is ignored,
         * so deleting a missing file does nothing. Other errors, including from connecting to the
         * share, propagate.
         */
        @Override
        public void deleteFile(String path) {
            Pair split = SmbManager.this.splitPath(path);
            String shareName = (String) split.first;
            String subPath = (String) split.second;
            DiskShare share = smb.share(shareName);
            try {
                Open open = share.open(subPath, EnumSet.of(AccessMask.DELETE), EnumSet.of(FileAttribute.FILE_ATTRIBUTE_NORMAL),
                        EnumSet.of(ShareAccess.FILE_SHARE_DELETE, ShareAccess.FILE_SHARE_WRITE, ShareAccess.FILE_SHARE_READ), 2,
                        EnumSet.of(CreateOption.FILE_NON_DIRECTORY_FILE));
                try {
                    DiskShare openShare = (DiskShare) (Share) open.share;
                    FileId fileId = (FileId) open.fileId;
                    openShare.setFileInformation(fileId, new DispositionInformation());
                } catch (Throwable e1) {
                    try {
                        open.close();
                    } catch (Throwable e2) {
                        e1.addSuppressed(e2);
                    }
                    throw e1;
                }
                open.close();
                return;
            } catch (SmbStatusException e) {
                if (!DiskShare.NOT_FOUND_STATUS.matches(e.statusCode)) {
                    throw e;
                }
                return;
            }
        }

        @Override
        public String folderKey(String path) {
            return TransferConnection.super.folderKey(path);
        }

        @Override
        public boolean getCanContinueWrite() {
            return canContinueWrite;
        }

        @Override
        public long getRewriteMargin() {
            return TransferConnection.super.getRewriteMargin();
        }

        @Override
        public List<BrowserFile> list(String parent) {
            return SmbManager.this.listFolder(smb, parent);
        }

        /**
         * Creates a directory. If the server reports a name collision and a directory already
         * exists there, the call succeeds, which lets makeFolder be repeated safely. A collision
         * with a file, or any other error, is rethrown.
         */
        @Override
        public void makeFolder(String target) {
            CreateOption directoryOption = CreateOption.FILE_DIRECTORY_FILE;
            Pair split = SmbManager.this.splitPath(target);
            String shareName = (String) split.first;
            String subPath = (String) split.second;
            DiskShare share = smb.share(shareName);
            try {
                share.openDirectory(subPath, EnumSet.of(AccessMask.FILE_LIST_DIRECTORY, AccessMask.FILE_ADD_SUBDIRECTORY),
                        EnumSet.of(FileAttribute.FILE_ATTRIBUTE_DIRECTORY), ShareAccess.ALL, 3, EnumSet.of(directoryOption)).close();
                return;
            } catch (SmbStatusException e) {
                if (NtStatus.valueOf(e.statusCode) == NtStatus.STATUS_OBJECT_NAME_COLLISION) {
                    if (share.exists(subPath, EnumSet.of(directoryOption), DiskShare.DIRECTORY_EXISTS_STATUS)) {
                        return;
                    }
                }
                throw e;
            }
        }

        /**
         * Opens a regular file for reading, skips to offset and hands the stream to reader. A file
         * shorter than offset raises EOFException before reader is called. The stream is closed
         * before the file; on failure both are closed, with close errors suppressed under the
         * first failure.
         */
        @Override
        public void read(String path, long offset, kotlin.jvm.functions.Function1 reader) {
            try {
                Pair split = SmbManager.this.splitPath(path);
                String shareName = (String) split.first;
                String subPath = (String) split.second;
                SmbFile file = smb.share(shareName)
                        .openFile(subPath, EnumSet.of(AccessMask.GENERIC_READ), ShareAccess.ALL, 2, EnumSet.of(CreateOption.FILE_NON_DIRECTORY_FILE));
                Throwable failure;
                l1: {
                    RemoteInputStream input;
                    try {
                        Share fileShare;
                        // The stream uses the share's read buffer size and read timeout.
                        input = new RemoteInputStream(file, (fileShare = (DiskShare) (Share) file.share).readBufferSize, fileShare.readTimeout);
                    } catch (Throwable e2) {
                        failure = e2;
                        break l1;
                    }
                    try {
                        long skipped = input.skip(offset);
                        if (skipped != offset) {
                            throw new EOFException();
                        }
                        reader.invoke(input);
                    } catch (Throwable e2) {
                        try {
                            throw e2;
                        } catch (Throwable e3) {
                            try {
                                CloseableUtils.closeFinally(input, e2);
                                throw e3;
                            } catch (Throwable e4) {
                                failure = e4;
                                break l1;
                            }
                        }
                    }
                    try {
                        input.close();
                    } catch (Throwable e2) {
                        failure = e2;
                        break l1;
                    }
                    file.close();
                    return;
                }
                try {
                    throw failure;
                } finally {
                    CloseableUtils.closeFinally(file, failure);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns the size of a regular file, or null when no regular file exists at path. The
         * attributes handle is closed before the size is returned, with any close error suppressed
         * under a read failure.
         */
        @Override
        public Long sizeOf(String path) {
            Pair split = SmbManager.this.splitPath(path);
            String shareName = (String) split.first;
            String subPath = (String) split.second;
            DiskShare share = smb.share(shareName);
            // A directory at path also gives null, because the existence check requires a
            // non-directory file.
            if (!share.exists(subPath, EnumSet.of(CreateOption.FILE_NON_DIRECTORY_FILE), DiskShare.FILE_EXISTS_STATUS)) {
                return null;
            }
            DiskEntry entry = share.open(subPath, EnumSet.of(AccessMask.FILE_READ_ATTRIBUTES, AccessMask.FILE_READ_EA), null, ShareAccess.ALL, 2, null);
            FileInformation information;
            try {
                information = entry.getFileInformation(AllInformation.class);
            } catch (Throwable e1) {
                try {
                    entry.close();
                } catch (Throwable e2) {
                    e1.addSuppressed(e2);
                }
                throw e1;
            }
            entry.close();
            return ((AllInformation) information).standardInformation.endOfFile;
        }

        /**
         * Writes a regular file through writer, starting at offset, then sets its last-write time
         * from lastModified in milliseconds. The create disposition used at offset 0 differs from
         * the one used when offset is positive, so a fresh write and a resumed write open the file
         * differently. The stream is closed before the file, and failures close both with close
         * errors suppressed.
         */
        @Override
        public void write(String path, long offset, long length, long lastModified, kotlin.jvm.functions.Function1 writer) {
            try {
                Pair split = SmbManager.this.splitPath(path);
                String shareName = (String) split.first;
                String subPath = (String) split.second;
                SmbFile file = smb.share(shareName)
                        .openFile(subPath, EnumSet.of(AccessMask.GENERIC_WRITE, AccessMask.FILE_READ_ATTRIBUTES), ShareAccess.ALL, offset > 0L ? 2 : 6,
                        EnumSet.of(CreateOption.FILE_NON_DIRECTORY_FILE));
                FileId fileId = (FileId) file.fileId;
                Share fileShare = (Share) file.share;
                Throwable failure;
                l1: {
                    RemoteOutputStream output;
                    try {
                        // For a resumed write, the file's end is first set to offset, so the write
                        // continues from exactly that byte count.
                        if (offset > 0L) {
                            EndOfFileInformation endOfFileInfo = new EndOfFileInformation();
                            if (offset < 0L) {
                                throw new IllegalArgumentException("endOfFile MUST be greater than or equal to 0");
                            }
                            endOfFileInfo.endOfFile = offset;
                            ((DiskShare) fileShare).setFileInformation(fileId, endOfFileInfo);
                        }
                        // The stream is opened with true for a resumed write and false for a write
                        // starting at offset 0.
                        output = file.openOutputStream(offset > 0L);
                    } catch (Throwable e3) {
                        failure = e3;
                        break l1;
                    }
                    try {
                        writer.invoke(output);
                    } catch (Throwable e3) {
                        try {
                            throw e3;
                        } catch (Throwable e4) {
                            try {
                                CloseableUtils.closeFinally(output, e3);
                                throw e4;
                            } catch (Throwable e5) {
                                failure = e5;
                                break l1;
                            }
                        }
                    }
                    try {
                        output.close();
                    } catch (Throwable e3) {
                        failure = e3;
                        break l1;
                    }
                    try {
                        FileTime unchanged = BasicInformation.DONT_SET;
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // Milliseconds become 100 ns ticks since 1601. For example, lastModified
                        // 1000 gives 1000000000 ns, which is 10000000 ticks, plus
                        // 116444736000000000. Only the last-write time is set; the other times
                        // stay DONT_SET.
                        long ticks = TimeUnit.NANOSECONDS.convert(lastModified, unit) / 100L + 116444736000000000L;
                        FileTime lastWriteTime = new FileTime(ticks);
                        BasicInformation basicInformation = new BasicInformation(unchanged, unchanged, lastWriteTime, unchanged, 0L);
                        ((DiskShare) fileShare).setFileInformation(fileId, basicInformation);
                    } catch (Throwable e3) {
                        // keeping the modification time is best effort
                    }
                    file.close();
                    return;
                }
                // Any failure before the time update lands here; the file handle is closed with
                // that failure as primary and the failure is rethrown.
                try {
                    throw failure;
                } finally {
                    CloseableUtils.closeFinally(file, failure);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
