package de.dalbevik.needafile.remote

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

    fun sftpServer(port: Int) = RemoteServer(
        name = "Test", host = "127.0.0.1", port = port, username = USER, password = PASSWORD, type = "sftp",
    )
}
