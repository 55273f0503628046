package de.dalbevik.needafile.remote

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
import java.io.File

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

    fun sftpServer(port: Int) = RemoteServer(
        name = "Test", host = "127.0.0.1", port = port, username = USER, password = PASSWORD, type = "sftp",
    )
}
