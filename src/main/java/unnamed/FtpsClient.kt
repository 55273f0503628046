package unnamed

import org.apache.commons.net.ftp.FTPSClient
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext

/**
 * Commons Net's FTPSClient behind [FtpClient]. Its data connections are opened through the
 * overridable [_openDataConnection_], as FTPSClient's own subclasses would override it.
 */
open class FtpsClient private constructor(private val tls: Tls) : FtpClient(tls) {
    constructor(implicit: Boolean, context: SSLContext) : this(Tls(implicit, context))

    /** The host name of the control connection, as of the last data connection. */
    @JvmField protected var _hostname_: String? = null

    init {
        tls.owner = this
    }

    @Throws(IOException::class)
    open fun _openDataConnection_(command: String?, arg: String?): Socket? =
        tls.openData(command, arg).also { _hostname_ = tls.hostname }

    fun setHostnameVerifier(verifier: HostnameVerifier?) = tls.setHostnameVerifier(verifier)
    fun setEnabledProtocols(protocols: Array<String>) = tls.setEnabledProtocols(protocols)
    fun execPBSZ(size: Long) = tls.execPBSZ(size)
    fun execPROT(protection: String) = tls.execPROT(protection)
    fun setSocketFactory(factory: SocketFactory?) = tls.setSocketFactory(factory)
    fun getRemoteAddress(): InetAddress = tls.remoteAddress
    fun getRemotePort() = tls.remotePort

    private class Tls(implicit: Boolean, context: SSLContext) : FTPSClient(implicit, context) {
        lateinit var owner: FtpsClient
        val hostname: String? get() = _hostname_

        override fun _openDataConnection_(command: String?, arg: String?): Socket? =
            owner._openDataConnection_(command, arg)

        fun openData(command: String?, arg: String?): Socket? = super._openDataConnection_(command, arg)
    }
}
