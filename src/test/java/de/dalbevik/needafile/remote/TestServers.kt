package de.dalbevik.needafile.remote

import de.dalbevik.needafile.WAIT_MILLIS
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.command.Command
import org.apache.ftpserver.command.CommandFactoryFactory
import org.apache.ftpserver.ftplet.DefaultFtpReply
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.ssl.SslConfigurationFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.nio.file.Paths
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit

/** Real servers on loopback for the server tests. */
object TestServers {
    const val USER = "alice"
    const val PASSWORD = "secret"

    /** An SFTP server (Apache MINA SSHD) serving [root], with a fresh host key unless [port] reuses one. */
    fun sftp(root: File, port: Int = 0): SshServer = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        this.port = port
        keyPairProvider = SimpleGeneratorHostKeyProvider()
        setPasswordAuthenticator { user, password, _ -> user == USER && password == PASSWORD }
        subsystemFactories = listOf(SftpSubsystemFactory())
        fileSystemFactory = VirtualFileSystemFactory(root.toPath())
        start()
    }

    /** The test certificate's key store (CN=localhost), for the TLS servers. */
    val keyStore: File by lazy {
        File.createTempFile("localhost", ".p12").apply {
            deleteOnExit()
            writeBytes(TestServers::class.java.getResource("/localhost.p12")!!.readBytes())
        }
    }
    const val KEY_STORE_PASSWORD = "secret123"

    /**
     * An FTP server (Apache FtpServer) serving [root]: FTPS when [tls] is set (implicit when
     * [implicit]), else plain FTP that knows no AUTH command, as servers without TLS answer.
     */
    fun ftp(root: File, tls: Boolean, implicit: Boolean = false): Pair<FtpServer, Int> {
        val listener = ListenerFactory().apply {
            serverAddress = "127.0.0.1"
            port = 0
            if (tls) {
                sslConfiguration = SslConfigurationFactory().apply {
                    keystoreFile = keyStore
                    keystorePassword = KEY_STORE_PASSWORD
                    keystoreType = "PKCS12"
                }.createSslConfiguration()
                isImplicitSsl = implicit
            }
        }.createListener()
        val factory = FtpServerFactory().apply {
            addListener("default", listener)
            userManager = PropertiesUserManagerFactory().createUserManager().apply {
                save(BaseUser().apply {
                    name = USER
                    password = PASSWORD
                    homeDirectory = root.path
                    authorities = listOf(WritePermission())
                })
            }
            if (!tls) {
                commandFactory = CommandFactoryFactory().apply {
                    addCommand("AUTH", Command { session, _, _ -> session.write(DefaultFtpReply(502, "AUTH not implemented")) })
                }.createCommandFactory()
            }
        }
        val server = factory.createServer().apply { start() }
        return server to listener.port
    }

    fun ftpServer(port: Int, implicit: Boolean = false, allowPlain: Boolean = false) = RemoteServer(
        name = "Test", host = "127.0.0.1", port = port, username = USER, password = PASSWORD, type = "ftp",
        ftpTls = if (implicit) 1 else 0, allowPlain = allowPlain,
    )

    /** A server program of this machine on a loopback port, its configuration and files in [dir], removed when it stops. */
    class LocalServer(val port: Int, val dir: File, private val process: Process) : Closeable {
        /** The folder the server shares. */
        val root = File(dir, "root")

        override fun close() {
            process.destroy()
            process.waitFor(10, TimeUnit.SECONDS)
            dir.deleteRecursively()
        }
    }

    private fun freePort() = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    /**
     * A folder that the server's own user (nobody, when the tests run as root) may use: in /tmp, which every user may
     * enter, since the folders above the checkout may be closed to others (a clone in a `mktemp -d` folder).
     */
    private fun serverDir(name: String): File = Files.createTempDirectory(Paths.get("/tmp"), name)
        .toFile().also { dir ->
            File(dir, "root").mkdir()
            dir.walk().forEach { it.setReadable(true, false); it.setWritable(true, false); it.setExecutable(true, false) }
        }

    /** Starts [command] and waits until it takes connections on [port]. */
    private fun launch(dir: File, port: Int, vararg command: String): LocalServer {
        val process = ProcessBuilder(*command).redirectErrorStream(true).redirectOutput(File(dir, "out.log")).start()
        val deadline = System.currentTimeMillis() + WAIT_MILLIS
        while (true) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return LocalServer(port, dir, process)
            check(process.isAlive && System.currentTimeMillis() < deadline) { "${command[0]} did not start: " + File(dir, "out.log").readText() }
            Thread.sleep(100)
        }
    }

    /** The test certificate and its key as PEM files in [dir]. */
    private fun writePem(dir: File) {
        val store = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, KEY_STORE_PASSWORD.toCharArray()) } }
        fun pem(kind: String, der: ByteArray) = "-----BEGIN $kind-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) + "\n-----END $kind-----\n"
        File(dir, "cert.pem").writeText(pem("CERTIFICATE", store.getCertificate("localhost").encoded))
        File(dir, "key.pem").writeText(pem("PRIVATE KEY", store.getKey("localhost", KEY_STORE_PASSWORD.toCharArray()).encoded))
    }

    /** A WebDAV server over HTTPS with Basic auth: Debian's apache2 with mod_dav, run from a configuration of its own. */
    fun webdav(): LocalServer {
        val dir = serverDir("webdav")
        val port = freePort()
        val modules = "/usr/lib/apache2/modules"
        writePem(dir)
        val sha = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(PASSWORD.toByteArray()))
        File(dir, "htpasswd").writeText("$USER:{SHA}$sha\n")
        File(dir, "httpd.conf").writeText(
            """
            ServerRoot ${dir.absolutePath}
            ServerName localhost
            Listen 127.0.0.1:$port
            PidFile ${dir.absolutePath}/httpd.pid
            ErrorLog ${dir.absolutePath}/error.log
            DefaultRuntimeDir ${dir.absolutePath}
            Mutex file:${dir.absolutePath} default
            ${if (System.getProperty("user.name") == "root") "User nobody\nGroup nogroup" else ""}
            ${listOf("mpm_event", "authz_core", "authn_core", "authn_file", "authz_user", "auth_basic", "dav", "dav_fs", "ssl")
                .joinToString("\n") { "LoadModule ${it}_module $modules/mod_$it.so" }}
            DavLockDB ${dir.absolutePath}/davlock
            SSLEngine on
            SSLCertificateFile ${dir.absolutePath}/cert.pem
            SSLCertificateKeyFile ${dir.absolutePath}/key.pem
            DocumentRoot ${dir.absolutePath}/root
            <Directory />
              AllowOverride None
            </Directory>
            <Directory ${dir.absolutePath}/root>
              Dav On
              AuthType Basic
              AuthName dav
              AuthUserFile ${dir.absolutePath}/htpasswd
              Require valid-user
            </Directory>
            """.trimIndent()
        )
        return launch(dir, port, "/usr/sbin/apache2", "-f", File(dir, "httpd.conf").absolutePath, "-DFOREGROUND")
    }

    /** The machine's own user, whom samba lets in (its accounts must be users of the system). */
    val smbUser: String = System.getProperty("user.name")

    /** An SMB server: Debian's samba (smbd) with a share "data", run from a configuration of its own. */
    fun smb(): LocalServer {
        val dir = serverDir("smb")
        val port = freePort()
        val path = dir.absolutePath
        File(dir, "smb.conf").writeText(
            listOf(
                "[global]", "server role = standalone server", "interfaces = 127.0.0.1", "bind interfaces only = yes",
                "smb ports = $port", "disable netbios = yes", "passdb backend = tdbsam:$path/passdb.tdb",
                "private dir = $path", "lock directory = $path", "state directory = $path", "cache directory = $path",
                "pid directory = $path", "ncalrpc dir = $path/ncalrpc", "log file = $path/log.%m", "load printers = no",
                "printcap name = /dev/null", "disable spoolss = yes", "[data]", "path = $path/root", "read only = no",
            ).joinToString("\n")
        )
        val conf = File(dir, "smb.conf").absolutePath
        val pdbedit = ProcessBuilder("pdbedit", "-s", conf, "-a", "-u", smbUser, "-t").redirectErrorStream(true).start()
        pdbedit.outputStream.use { it.write("$PASSWORD\n$PASSWORD\n".toByteArray()) }
        check(pdbedit.waitFor() == 0) { pdbedit.inputStream.bufferedReader().readText() }
        // In a session of its own: smbd ends its whole process group when it stops, and would take the tests with it.
        return launch(dir, port, "setsid", "smbd", "--foreground", "--no-process-group", "--debug-stdout", "-s", conf)
    }

    fun smbServer(port: Int) = RemoteServer(
        name = "Test", host = "127.0.0.1", port = port, username = smbUser, password = PASSWORD, type = "smb",
    )

    fun webdavServer(port: Int) = RemoteServer(
        name = "Test", url = "https://127.0.0.1:$port/", username = USER, password = PASSWORD, type = "webdav",
    )

    fun sftpServer(port: Int) = RemoteServer(
        name = "Test", host = "127.0.0.1", port = port, username = USER, password = PASSWORD, type = "sftp",
    )
}
