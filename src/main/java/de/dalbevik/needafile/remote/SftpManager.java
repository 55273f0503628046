package de.dalbevik.needafile.remote;

import de.dalbevik.needafile.security.KnownHosts;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;
import java.util.Set;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import de.dalbevik.needafile.transfer.TransferProgress;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.Algorithm;
import unnamed.AlgorithmLookup;
import unnamed.ArcfourCipherSpec;
import unnamed.AuthMethod;
import unnamed.AuthMethodAdapter;
import unnamed.BuiltinAlgorithm;
import unnamed.Cipher;
import unnamed.CipherSpec;
import unnamed.Closeables;
import unnamed.CollectionUtils;
import unnamed.DefaultConstructorMarker;
import unnamed.DefaultFactories;
import unnamed.DhGroups;
import unnamed.DhKeyExchange;
import unnamed.DirEntry;
import unnamed.FileAttributes;
import unnamed.FileKeyProvider;
import unnamed.FileMode;
import unnamed.FileNameInfo;
import unnamed.GcmCipherSpec;
import unnamed.HostKeyVerifierRegistry;
import unnamed.IoFailures;
import unnamed.IoUtils;
import unnamed.KeyFormatException;
import unnamed.KeyType;
import unnamed.KeyboardInteractiveAuth;
import unnamed.KeyboardInteractiveResponder;
import unnamed.ListAction;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.LoggerFactory;
import unnamed.MacSpec;
import unnamed.OpenMode;
import unnamed.PasswordChars;
import unnamed.PasswordFinder;
import unnamed.PasswordUtils;
import unnamed.PathManagerAction;
import unnamed.PathPairAction;
import unnamed.RemoteFile;
import unnamed.RemoteInputStream;
import unnamed.RenameFlag;
import unnamed.Resource;
import unnamed.SftpClient;
import unnamed.SftpEngine;
import unnamed.SftpException;
import unnamed.SftpPacketType;
import unnamed.SftpRequest;
import unnamed.SftpResponse;
import unnamed.SftpSettings;
import unnamed.SharedRandomFactory;
import unnamed.SignatureAlgorithm;
import unnamed.SshClient;
import unnamed.SshConfig;
import unnamed.StringKeyResource;
import unnamed.StringUtils;
import unnamed.TextUtils;
import unnamed.Transport;
import unnamed.UnaryFunction;
import unnamed.Unit;

/**
 * SFTP implementation of {@link ServerFileSystem}. One authenticated client and SFTP session are
 * opened lazily, cached and reused until they break or {@link #close()} is called. The host key is
 * checked by a {@link KnownHosts} verifier registered on the client before it connects.
 */
public final class SftpManager implements ServerFileSystem {
    private static final int CONNECT_TIMEOUT_MS = 20000;
    private static final int MAX_UNCONFIRMED_REQUESTS = 16;
    private static final long WRITE_CHUNK_SIZE = 32768L;
    private static volatile boolean bouncyCastleReady;
    public static final Companion Companion = new Companion(null);
    private SshClient sessionClient;
    private SftpClient sessionSftp;
    private final RemoteServer server;
    private final KnownHosts knownHosts;

    public SftpManager(RemoteServer server, KnownHosts knownHosts) {
        this.server = server;
        this.knownHosts = knownHosts;
    }

    public static Unit invokeMove(String fromPath, String toPath, SftpClient sftp) {
        return moveOnSession(fromPath, toPath, sftp);
    }

    private final void authenticate(SshClient client) {
        try {
            if (server.getAuthType() == 1 && !StringUtils.isBlank(server.getPrivateKey())) {
                PasswordFinder passphrase = server.getPassphrase().length() > 0 ? new PasswordFinder() {
                    @Override
                    public char[] reqPassword(Resource resource) {
                        return server.getPassphrase().toCharArray();
                    }

                    @Override
                    public boolean shouldRetry(Resource resource) {
                        return false;
                    }
                } : null;
                String privateKey = server.getPrivateKey();
                BufferedReader reader = new BufferedReader(new StringReader(privateKey));
                // The first non-blank line decides the key file format.
                String line;
                try {
                    do {
                        line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        line = line.trim();
                    } while (line.isEmpty());
                } finally {
                    IoUtils.closeQuietly(reader);
                }
                if (line != null) {
                    String format;
                    if (line.startsWith("-----BEGIN") && line.endsWith("PRIVATE KEY-----")) {
                        format = line.contains("OPENSSH PRIVATE KEY-----") ? "OpenSSHv1" : "PKCS8";
                    } else if (line.startsWith("PuTTY-User-Key-File-")) {
                        format = "PuTTY";
                    } else {
                        format = "Unknown";
                    }
                    List providers = (List) client.transport.config.fileKeyProviderFactories;
                    FileKeyProvider provider = (FileKeyProvider) AlgorithmLookup.create(format, providers);
                    if (provider == null) {
                        throw new KeyFormatException("No provider available for " + format + " key file");
                    }
                    provider.resource = new StringKeyResource(privateKey, (byte) 0);
                    provider.passwordFinder = passphrase;
                    String username = server.getUsername();
                    List<AuthMethod> methods = new LinkedList<>();
                    methods.add(new AuthMethodAdapter(provider));
                    client.authenticate(username, methods);
                    return;
                }
                IoFailures.raise("Empty file");
                return;
            }
            String username = server.getUsername();
            String password = server.getPassword();
            char[] chars = password.toCharArray();
            try {
                PasswordChars passwordChars = new PasswordChars(chars);
                AuthMethod[] methods = {new AuthMethodAdapter(passwordChars),
                        new KeyboardInteractiveAuth(new KeyboardInteractiveResponder(passwordChars))};
                client.checkConnected();
                client.authenticate(username, Arrays.asList(methods));
            } finally {
                // wipe the password buffer after the handshake
                PasswordUtils.blankOut(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static List invokeListFiles(String path, SftpManager manager, SftpClient sftp) {
        return listFilesOnSession(path, manager, sftp);
    }

    private final SshClient buildClient() {
        try {
            Companion.ensureBouncyCastle();
            SshConfig config = new SshConfig();
            config.loggerFactory = DefaultFactories.loggerFactory;
            config.logger = LoggerFactory.getLogger(SshConfig.class);
            String version;
            try {
                Properties properties = new Properties();
                try (InputStream in = SshConfig.class.getClassLoader().getResourceAsStream("sshj.properties")) {
                    properties.load(in);
                }
                version = "SSHJ_" + properties.getProperty("sshj.version").replace('-', '_');
            } catch (Exception e) {
                ((Logger) config.logger).warn("Could not read the sshj.properties file, returning an 'unknown' version as fallback.");
                version = "SSHJ_VERSION_UNKNOWN";
            }
            config.version = version;

            config.keyExchangeFactories = Arrays.asList(new Algorithm[]{
                    new BuiltinAlgorithm((byte) 1),
                    new BuiltinAlgorithm((byte) 2),
                    new BuiltinAlgorithm((byte) 4),
                    new BuiltinAlgorithm((byte) 7),
                    new BuiltinAlgorithm((byte) 6),
                    new BuiltinAlgorithm((byte) 5),
                    new BuiltinAlgorithm((byte) 3),
                    new DhKeyExchange("diffie-hellman-group1-sha1", DhGroups.PRIME_GROUP1, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 15)),
                    new DhKeyExchange("diffie-hellman-group14-sha1", DhGroups.PRIME_GROUP14, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 15)),
                    new DhKeyExchange("diffie-hellman-group14-sha256", DhGroups.PRIME_GROUP14, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 16)),
                    new DhKeyExchange("diffie-hellman-group15-sha512", DhGroups.PRIME_GROUP15, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 18)),
                    new DhKeyExchange("diffie-hellman-group16-sha512", DhGroups.PRIME_GROUP16, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 18)),
                    new DhKeyExchange("diffie-hellman-group17-sha512", DhGroups.PRIME_GROUP17, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 18)),
                    new DhKeyExchange("diffie-hellman-group18-sha512", DhGroups.PRIME_GROUP18, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 18)),
                    new DhKeyExchange("diffie-hellman-group14-sha256@ssh.com", DhGroups.PRIME_GROUP14, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 16)),
                    new DhKeyExchange("diffie-hellman-group15-sha256", DhGroups.PRIME_GROUP15, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 16)),
                    new DhKeyExchange("diffie-hellman-group15-sha256@ssh.com", DhGroups.PRIME_GROUP15, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 16)),
                    new DhKeyExchange("diffie-hellman-group15-sha384@ssh.com", DhGroups.PRIME_GROUP15, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 17)),
                    new DhKeyExchange("diffie-hellman-group16-sha256", DhGroups.PRIME_GROUP16, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 16)),
                    new DhKeyExchange("diffie-hellman-group16-sha384@ssh.com", DhGroups.PRIME_GROUP16, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 17)),
                    new DhKeyExchange("diffie-hellman-group16-sha512@ssh.com", DhGroups.PRIME_GROUP16, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 18)),
                    new DhKeyExchange("diffie-hellman-group18-sha512@ssh.com", DhGroups.PRIME_GROUP18, DhGroups.GENERATOR, new BuiltinAlgorithm((byte) 18)),
                    new BuiltinAlgorithm((byte) 8),
            });

            config.keyAlgorithms = Arrays.asList(new Algorithm[]{
                    new SignatureAlgorithm(KeyType.ED25519_CERT.sshName, new BuiltinAlgorithm((byte) 23), KeyType.ED25519_CERT),
                    new SignatureAlgorithm(KeyType.ED25519.sshName, new BuiltinAlgorithm((byte) 23), KeyType.ED25519),
                    new SignatureAlgorithm(KeyType.ECDSA521_CERT.sshName, new BuiltinAlgorithm((byte) 22), KeyType.ECDSA521_CERT),
                    new SignatureAlgorithm("ecdsa-sha2-nistp521", new BuiltinAlgorithm((byte) 22), KeyType.ECDSA521),
                    new SignatureAlgorithm(KeyType.ECDSA384_CERT.sshName, new BuiltinAlgorithm((byte) 21), KeyType.ECDSA384_CERT),
                    new SignatureAlgorithm("ecdsa-sha2-nistp384", new BuiltinAlgorithm((byte) 21), KeyType.ECDSA384),
                    new SignatureAlgorithm(KeyType.ECDSA256_CERT.sshName, new BuiltinAlgorithm((byte) 20), KeyType.ECDSA256_CERT),
                    new SignatureAlgorithm("ecdsa-sha2-nistp256", new BuiltinAlgorithm((byte) 20), KeyType.ECDSA256),
                    new SignatureAlgorithm("rsa-sha2-512", new BuiltinAlgorithm((byte) 26), KeyType.RSA),
                    new SignatureAlgorithm("rsa-sha2-256", new BuiltinAlgorithm((byte) 25), KeyType.RSA),
                    new SignatureAlgorithm("ssh-rsa-cert-v01@openssh.com", new BuiltinAlgorithm((byte) 24), KeyType.RSA_CERT),
                    new SignatureAlgorithm(KeyType.DSA_CERT.sshName, new BuiltinAlgorithm((byte) 19), KeyType.DSA_CERT),
                    new SignatureAlgorithm("ssh-rsa", new BuiltinAlgorithm((byte) 27), KeyType.RSA),
                    new SignatureAlgorithm("ssh-dss", new BuiltinAlgorithm((byte) 19), KeyType.DSA),
            });

            config.randomFactory = new SharedRandomFactory(new BuiltinAlgorithm((byte) 9));

            config.fileKeyProviderFactories = Arrays.asList(new Algorithm[]{
                    new BuiltinAlgorithm((byte) 12),
                    new BuiltinAlgorithm((byte) 13),
                    new BuiltinAlgorithm((byte) 11),
                    new BuiltinAlgorithm((byte) 14),
            });

            List ciphers = Arrays.asList(new Algorithm[]{
                    new BuiltinAlgorithm((byte) 0),
                    new CipherSpec(16, 128, "aes128-cbc", "AES", "CBC"),
                    new CipherSpec(16, 128, "aes128-ctr", "AES", "CTR"),
                    new CipherSpec(16, 192, "aes192-cbc", "AES", "CBC"),
                    new CipherSpec(16, 192, "aes192-ctr", "AES", "CTR"),
                    new CipherSpec(16, 256, "aes256-cbc", "AES", "CBC"),
                    new CipherSpec(16, 256, "aes256-ctr", "AES", "CTR"),
                    new GcmCipherSpec(128, "aes128-gcm@openssh.com"),
                    new GcmCipherSpec(256, "aes256-gcm@openssh.com"),
                    new CipherSpec(8, 128, "blowfish-cbc", "Blowfish", "CBC"),
                    new CipherSpec(8, 256, "blowfish-ctr", "Blowfish", "CTR"),
                    new CipherSpec(8, 128, "cast128-cbc", "CAST5", "CBC"),
                    new CipherSpec(8, 128, "cast128-ctr", "CAST5", "CTR"),
                    new CipherSpec(8, 128, "idea-cbc", "IDEA", "CBC"),
                    new CipherSpec(8, 128, "idea-ctr", "IDEA", "CTR"),
                    new CipherSpec(16, 128, "serpent128-cbc", "Serpent", "CBC"),
                    new CipherSpec(16, 128, "serpent128-ctr", "Serpent", "CTR"),
                    new CipherSpec(16, 192, "serpent192-cbc", "Serpent", "CBC"),
                    new CipherSpec(16, 192, "serpent192-ctr", "Serpent", "CTR"),
                    new CipherSpec(16, 256, "serpent256-cbc", "Serpent", "CBC"),
                    new CipherSpec(16, 256, "serpent256-ctr", "Serpent", "CTR"),
                    new CipherSpec(8, 192, "3des-cbc", "DESede", "CBC"),
                    new CipherSpec(8, 192, "3des-ctr", "DESede", "CTR"),
                    new CipherSpec(16, 128, "twofish128-cbc", "Twofish", "CBC"),
                    new CipherSpec(16, 128, "twofish128-ctr", "Twofish", "CTR"),
                    new CipherSpec(16, 192, "twofish192-cbc", "Twofish", "CBC"),
                    new CipherSpec(16, 192, "twofish192-ctr", "Twofish", "CTR"),
                    new CipherSpec(16, 256, "twofish256-cbc", "Twofish", "CBC"),
                    new CipherSpec(16, 256, "twofish256-ctr", "Twofish", "CTR"),
                    new CipherSpec(16, 256, "twofish-cbc", "Twofish", "CBC"),
                    new ArcfourCipherSpec("arcfour", 128, "ARCFOUR"),
                    new ArcfourCipherSpec("arcfour128", 128, "RC4"),
                    new ArcfourCipherSpec("arcfour256", 256, "RC4"),
            });
            // Every cipher is test-initialised once; those the runtime cannot run are removed.
            List availableCiphers = new LinkedList<>(ciphers);
            ListIterator iterator = availableCiphers.listIterator();
            while (iterator.hasNext()) {
                Algorithm algorithm = (Algorithm) iterator.next();
                try {
                    Cipher cipher = (Cipher) algorithm.create();
                    cipher.init(1, new byte[cipher.getBlockSize()], new byte[cipher.getIvSize()]);
                } catch (Exception e) {
                    ((Logger) config.logger).warnFormat("Cipher [{}] disabled: {}", algorithm.getName(), e.getCause().getMessage());
                    iterator.remove();
                }
            }
            config.cipherFactories = availableCiphers;
            ((Logger) config.logger).infoFormat("Available Ciphers {}", availableCiphers);

            config.compressionFactories = Arrays.asList(new Algorithm[]{new BuiltinAlgorithm((byte) 10)});

            config.macFactories = Arrays.asList(new Algorithm[]{
                    new MacSpec("hmac-sha1", "HmacSHA1", 20, 20, false),
                    new MacSpec("hmac-sha1-etm@openssh.com", "HmacSHA1", 20, 20, true),
                    new MacSpec("hmac-sha1-96", "HmacSHA1", 12, 20, false),
                    new MacSpec("hmac-sha1-96@openssh.com", "HmacSHA1", 12, 20, true),
                    new MacSpec("hmac-md5", "HmacMD5", 16, 16, false),
                    new MacSpec("hmac-md5-etm@openssh.com", "HmacMD5", 16, 16, true),
                    new MacSpec("hmac-md5-96", "HmacMD5", 12, 16, false),
                    new MacSpec("hmac-md5-96-etm@openssh.com", "HmacMD5", 12, 16, true),
                    new MacSpec("hmac-sha2-256", "HmacSHA256", 32, 32, false),
                    new MacSpec("hmac-sha2-256-etm@openssh.com", "HmacSHA256", 32, 32, true),
                    new MacSpec("hmac-sha2-512", "HmacSHA512", 64, 64, false),
                    new MacSpec("hmac-sha2-512-etm@openssh.com", "HmacSHA512", 64, 64, true),
                    new MacSpec("hmac-ripemd160", "HMACRIPEMD160", 20, 20, false),
                    new MacSpec("hmac-ripemd160-etm@openssh.com", "HMACRIPEMD160", 20, 20, true),
                    new MacSpec("hmac-ripemd160-96", "HMACRIPEMD160", 12, 20, false),
                    new MacSpec("hmac-ripemd160@openssh.com", "HMACRIPEMD160", 20, 20, false),
            });

            config.keepAliveProvider = DefaultFactories.keepAliveProvider;

            SshClient client = new SshClient(config);
            // Kept in a local so a rejection can be recovered from the verifier after the
            // connect attempt has failed.
            KnownHosts.Verifier verifier = knownHosts.new Verifier();
            HostKeyVerifierRegistry registry = client.transport.hostKeyVerifiers;
            synchronized (registry) {
                registry.verifiers.add(verifier);
            }
            client.connectTimeout = CONNECT_TIMEOUT_MS;
            client.timeout = CONNECT_TIMEOUT_MS;
            try {
                client.connect(server.getHost(), server.getPort());
                authenticate(client);
                return client;
            } catch (Exception e) {
                disconnectQuietly(client);
                KnownHosts.Rejection rejection = verifier.getRejection();
                throw rejection != null ? new HostKeyException(rejection, e) : e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String invokeCreateFolder(String parentPath, String name, SftpClient sftp) {
        return createFolderOnSession(parentPath, name, sftp);
    }

    private final void closeSession() {
        try {
            SftpClient sftp = this.sessionSftp;
            if (sftp != null) {
                sftp.close();
            }
        } catch (Exception e) {}
        try {
            SshClient client = this.sessionClient;
            if (client != null) {
                client.disconnect();
            }
        } catch (Exception e) {}
        this.sessionSftp = null;
        this.sessionClient = null;
    }

    private static final String createFolderOnSession(String parentPath, String name, SftpClient sftp) {
        String path = RemoteFileSystemKt.joinRemotePath(parentPath, name);
        sftp.mkdir(path);
        return path;
    }

    public static Unit invokeDelete(List paths, SftpClient sftp) {
        return deleteOnSession(paths, sftp);
    }

    private static final Unit deleteOnSession(List paths, SftpClient sftp) {
        for (Object path : paths) {
            deleteRecursively(sftp, (String) path);
        }
        return Unit.INSTANCE;
    }

    private static final void deleteRecursively(SftpClient sftp, String path) {
        SftpEngine engine = sftp.engine;
        if (engine.stat(SftpPacketType.LSTAT, path).mode.typeCode == 6) {
            List<DirEntry> children = new ArrayList<>();
            for (Object item : sftp.ls(path)) {
                DirEntry entry = (DirEntry) item;
                if (!entry.info.name.equals(".") && !entry.info.name.equals("..")) {
                    children.add(entry);
                }
            }
            for (DirEntry child : children) {
                deleteRecursively(sftp, child.info.path);
            }
            SftpRequest request = engine.newRequest(SftpPacketType.RMDIR);
            byte[] bytes = path.getBytes(engine.settings.charset);
            request.putBytes(0, bytes.length, bytes);
            SftpResponse response = engine.request(request);
            int status = response.readStatusCode();
            if (status != 2) {
                response.failWith(status);
                throw null;
            }
            return;
        }
        SftpRequest request = engine.newRequest(SftpPacketType.REMOVE);
        byte[] bytes = path.getBytes(engine.settings.charset);
        request.putBytes(0, bytes.length, bytes);
        engine.request(request).ensureStatusOk();
    }

    private final void disconnectQuietly(SshClient client) {
        try {
            client.disconnect();
        } catch (Exception e) {}
    }

    private static final List listFilesOnSession(String path, SftpManager manager, SftpClient sftp) {
        List<DirEntry> entries = new ArrayList<>();
        for (Object item : sftp.ls(path)) {
            DirEntry entry = (DirEntry) item;
            if (!entry.info.name.equals(".") && !entry.info.name.equals("..")) {
                entries.add(entry);
            }
        }
        List<BrowserFile> files = new ArrayList<>(CollectionUtils.sizeOrDefault(entries));
        for (DirEntry entry : entries) {
            files.add(manager.toBrowserFile(sftp, entry));
        }
        return ListUtils.sortedWith(files, BrowserFile.Companion.getDEFAULT_ORDER());
    }

    private static final Unit moveOnSession(String fromPath, String toPath, SftpClient sftp) {
        try {
            // No rename flags are requested, so a plain RENAME packet is sent.
            Set<RenameFlag> flags = EnumSet.noneOf(RenameFlag.class);
            SftpEngine engine = sftp.engine;
            SftpSettings settings = engine.settings;
            HashMap extensions = engine.serverExtensions;
            if (engine.operativeVersion < 1) {
                throw new SftpException("RENAME is not supported in SFTPv" + engine.operativeVersion);
            }
            SftpPacketType type = SftpPacketType.RENAME;
            String extension = null;
            long flagBits = 0L;
            if (!flags.isEmpty()) {
                if (engine.operativeVersion >= 5) {
                    for (RenameFlag flag : flags) {
                        flagBits |= (long) flag.mask;
                    }
                } else {
                    if (flags.contains(RenameFlag.OVERWRITE) && extensions.containsKey("posix-rename@openssh.com")) {
                        type = SftpPacketType.EXTENDED;
                        extension = "posix-rename@openssh.com";
                    } else {
                        if (flags.contains(RenameFlag.ATOMIC) && !flags.contains(RenameFlag.OVERWRITE)
                                && !flags.contains(RenameFlag.NATIVE)
                                && extensions.containsKey("posix-rename@openssh.com")) {
                            throw new SftpException(TextUtils.concat(new StringBuilder("RENAME-FLAGS are not supported in SFTPv"), engine.operativeVersion,
                                    " but the \"posix-rename@openssh.com\" extension could be used as fallback if OVERWRITE behaviour is acceptable (needs to be activated via RenameFlags.OVERWRITE)."));
                        }
                        if (!flags.contains(RenameFlag.NATIVE)) {
                            throw new SftpException(TextUtils.concat(new StringBuilder("RENAME-FLAGS are not supported in SFTPv"), engine.operativeVersion,
                                    " and no supported server extension could be found to achieve a similar result."));
                        }
                        engine.log.debug("Flags are not supported but NATIVE-flag allows to ignore other requested flags: "
                                + flags.toString());
                    }
                }
            }
            SftpRequest request = engine.newRequest(type);
            if (extension != null) {
                request.putString(extension);
            }
            request.putEncodedString(fromPath, settings.charset);
            request.putEncodedString(toPath, settings.charset);
            if (flagBits != 0L) {
                request.putUInt32(flagBits);
            }
            engine.request(request).ensureStatusOk();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final BrowserFile toBrowserFile(SftpClient sftp, DirEntry entry) {
        FileAttributes attributes = entry.attributes;
        FileNameInfo info = entry.info;
        String path = info.path;
        // Entries of type code 7 are stat'ed by path; if that fails the listed attributes are kept.
        if (attributes.mode.typeCode == 7) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                attributes = sftp.engine.stat(SftpPacketType.STAT, path);
            } catch (IOException e) {}
        }
        return new BrowserFile(info.name, path, attributes.mode.typeCode == 6, attributes.size, 1000L * attributes.mtime);
    }

    /**
     * Runs the action on the cached session while its socket and transport are still connected.
     * An I/O failure other than an SFTP error reply drops the session and the action runs once more
     * on a freshly opened one.
     */
    private final synchronized <T> T withSession(UnaryFunction action) {
        try {
            SftpClient cached = this.sessionSftp;
            if (cached != null) {
                SshClient client = this.sessionClient;
                if (client != null) {
                    Socket socket = client.socket;
                    if (!(socket != null && socket.isConnected() && client.transport.isRunning())) {
                        cached = null;
                    }
                } else {
                    cached = null;
                }
            }
            if (cached != null) {
                try {
                    if (false) {
                        throw (SftpException) null;
                    }
                    return (T) action.invoke(cached);
                } catch (SftpException e) {
                    throw e;
                } catch (IOException e) {}
            }
            closeSession();
            SshClient client = buildClient();
            this.sessionClient = client;
            client.checkConnected();
            if (!client.transport.authenticated) {
                throw new IllegalStateException("Not authenticated");
            }
            return (T) action.invoke(this.sessionSftp = new SftpClient(client));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean canMove(String fromPath, String toPath) {
        return ServerFileSystem.super.canMove(fromPath, toPath);
    }

    @Override
    public synchronized void close() {
        closeSession();
    }

    @Override
    public String createFolder(String parentPath, String name) {
        return (String) withSession(new PathPairAction(parentPath, name, (byte) 2));
    }

    @Override
    public void delete(List<String> paths) {
        withSession(new ListAction(paths, (byte) 5));
    }

    @Override
    public List<File> download(List<BrowserFile> files, File targetDir, Function0<Boolean> progress, Function1<? super TransferProgress, kotlin.Unit> callback) throws FileNotFoundException {
        return ServerFileSystem.super.download(files, targetDir, progress, callback);
    }

    @Override
    public List<BrowserFile> listFiles(String path) {
        return (List) withSession(new PathManagerAction(path, this, (byte) 16));
    }

    @Override
    public void move(String fromPath, String toPath) {
        withSession(new PathPairAction(fromPath, toPath, (byte) 3));
    }

    /** Opens a separate SSH session for a transfer, independent of the cached one. */
    @Override
    public TransferConnection openTransfer() {
        SshClient client = buildClient();
        try {
            client.checkConnected();
            if (!client.transport.authenticated) {
                throw new IllegalStateException("Not authenticated");
            }
            SftpClient sftp = new SftpClient(client);
            return new SftpTransfer(client, sftp);
        } catch (Exception e) {
            disconnectQuietly(client);
            throw e;
        }
    }

    @Override
    public String rename(String path, String newName) {
        return ServerFileSystem.super.rename(path, newName);
    }

    @Override
    public void testConnection() {
        SshClient client = buildClient();
        try {
            Transport transport = client.transport;
        } finally {
            try {
                client.disconnect();
            } catch (Exception e) {}
        }
    }

    @Override
    public void upload(List<? extends File> files, String targetPath, Function0<Boolean> progress, Function1<? super TransferProgress, kotlin.Unit> callback) throws FileNotFoundException {
        ServerFileSystem.super.upload(files, targetPath, progress, callback);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Registers BouncyCastle as the first security provider, once per process. */
        private final void ensureBouncyCastle() {
            if (SftpManager.bouncyCastleReady) {
                return;
            }
            synchronized (this) {
                if (!SftpManager.bouncyCastleReady) {
                    Security.removeProvider("BC");
                    Security.insertProviderAt(new BouncyCastleProvider(), 1);
                    SftpManager.bouncyCastleReady = true;
                    return;
                }
            }
        }

        private Companion() {}
    }

    public final class SftpTransfer implements TransferConnection {
        private final SshClient ssh;
        private final SftpClient sftp;
        private final boolean canContinueWrite;
        private final long rewriteMargin;

        public SftpTransfer(SshClient ssh, SftpClient sftp) {
            this.ssh = ssh;
            this.sftp = sftp;
            canContinueWrite = true;
            rewriteMargin = 524288L;
        }

        @Override
        public void checkTarget(String path) {
            TransferConnection.super.checkTarget(path);
        }

        @Override
        public void close() {
            try {
                sftp.close();
            } catch (Throwable e) {}
            SftpManager.this.disconnectQuietly(ssh);
        }

        @Override
        public void deleteFile(String absolutePath) {
            SftpEngine engine = sftp.engine;
            SftpRequest request = engine.newRequest(SftpPacketType.REMOVE);
            byte[] bytes = absolutePath.getBytes(engine.settings.charset);
            request.putBytes(0, bytes.length, bytes);
            engine.request(request).ensureStatusOk();
        }

        /** Resolves the path on the server (REALPATH). */
        @Override
        public String folderKey(String path) {
            try {
                SftpEngine engine = sftp.engine;
                SftpRequest request = engine.newRequest(SftpPacketType.REALPATH);
                SftpSettings settings = engine.settings;
                byte[] bytes = path.getBytes(settings.charset);
                request.putBytes(0, bytes.length, bytes);
                SftpResponse response = engine.request(request);
                Charset charset = settings.charset;
                response.ensurePacketType(SftpPacketType.NAME);
                if ((int) response.readUInt32() != 1) {
                    throw new SftpException("Unexpected data in " + response.packetType + " packet");
                }
                byte[] resolved = response.readBytes();
                return new String(resolved, charset);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public boolean getCanContinueWrite() {
            return canContinueWrite;
        }

        @Override
        public long getRewriteMargin() {
            return rewriteMargin;
        }

        @Override
        public List<BrowserFile> list(String parentPath) {
            List<DirEntry> entries = new ArrayList<>();
            for (Object item : this.sftp.ls(parentPath)) {
                DirEntry entry = (DirEntry) item;
                if (!entry.info.name.equals(".") && !entry.info.name.equals("..")) {
                    entries.add(entry);
                }
            }
            List<BrowserFile> files = new ArrayList<>(CollectionUtils.sizeOrDefault(entries));
            for (DirEntry entry : entries) {
                files.add(SftpManager.this.toBrowserFile(this.sftp, entry));
            }
            return files;
        }

        @Override
        public void makeFolder(String absolutePath) {
            if (sftp.stat(absolutePath) == null) {
                sftp.mkdir(absolutePath);
            }
        }

        @Override
        public void read(String absolutePath, long offset, Function1<? super InputStream, kotlin.Unit> block) {
            try {
                RemoteFile file = sftp.open(absolutePath, EnumSet.of(OpenMode.READ));
                try {
                    InputStream stream = new RemoteInputStream(file, offset);
                    try {
                        block.invoke(stream);
                    } catch (Throwable e) {
                        Closeables.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();
                } catch (Throwable e) {
                    Closeables.closeFinally(file, e);
                    throw e;
                }
                file.close();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Long sizeOf(String absolutePath) {
            FileAttributes attributes = sftp.stat(absolutePath);
            if (attributes != null) {
                if (attributes.mode.typeCode == 6) {
                    attributes = null;
                }
                if (attributes != null) {
                    return attributes.size;
                }
            }
            return null;
        }

        @Override
        public void write(String absolutePath, long offset, long declaredSize, long modified, Function1<? super OutputStream, kotlin.Unit> block) {
            try {
                EnumSet<OpenMode> modes = offset > 0L
                        ? EnumSet.of(OpenMode.WRITE)
                        : EnumSet.of(OpenMode.WRITE, OpenMode.CREAT, OpenMode.TRUNC);
                RemoteFile file = this.sftp.open(absolutePath, modes);
                try {
                    OutputStream stream = file.new RemoteFileOutputStream(offset, MAX_UNCONFIRMED_REQUESTS);
                    try {
                        block.invoke(stream);
                    } catch (Throwable e) {
                        Closeables.closeFinally(stream, e);
                        throw e;
                    }
                    stream.flush();
                } catch (Throwable e) {
                    Closeables.closeFinally(file, e);
                    throw e;
                }
                file.close();
                // Keeping the modification time is best-effort; a failure does not fail the upload.
                long seconds = modified / 1000L;
                try {
                    FileMode mode = new FileMode((byte) 6, 0);
                    HashMap extended = new HashMap<>();
                    FileAttributes attributes = new FileAttributes(8, 0L, 0, 0, mode, seconds, seconds, extended);
                    SftpEngine engine = this.sftp.engine;
                    SftpRequest request = engine.newRequest(SftpPacketType.SETSTAT);
                    byte[] bytes = absolutePath.getBytes(engine.settings.charset);
                    request.putBytes(0, bytes.length, bytes);
                    request.putAttributes(attributes);
                    engine.request(request).ensureStatusOk();
                } catch (Throwable e) {}
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
