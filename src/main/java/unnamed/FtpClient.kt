/*
 * Wraps a Commons Net FTPClient and forwards each call to it, so that client's connection, reply
 * and transfer state is the state of this object. The no-argument constructor makes a plain
 * client, while the internal one lets a subclass pass in its own FTPClient. Listings come back as
 * FtpFile arrays.
 */
package unnamed

import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPCmd
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.time.Duration

/**
 * Commons Net's FTPClient, wrapped so that calls throw its IOExceptions undeclared and listings
 * come back as [FtpFile]s.
 */
open class FtpClient internal constructor(private val ftp: FTPClient) {
    constructor() : this(FTPClient())

    /**
     * Only connect declares IOException to Java callers. The other methods can throw it too, but
     * Java sees no throws clause on them.
     */
    @Throws(IOException::class)
    fun connect(host: String, port: Int) = ftp.connect(host, port)
    fun disconnect() = ftp.disconnect()
    fun isConnected() = ftp.isConnected
    fun login(user: String, password: String) = ftp.login(user, password)
    fun logout() = ftp.logout()
    fun getReplyCode() = ftp.replyCode
    fun getReplyString(): String = ftp.replyString
    fun sendNoOp() = ftp.sendNoOp()
    fun hasFeature(command: FTPCmd) = ftp.hasFeature(command)
    fun enterLocalPassiveMode() = ftp.enterLocalPassiveMode()
    fun setFileType(type: Int) = ftp.setFileType(type)
    fun setConnectTimeout(millis: Int) = ftp.setConnectTimeout(millis)
    fun setDefaultTimeout(millis: Int) = ftp.setDefaultTimeout(millis)
    fun setDataTimeout(timeout: Duration) = ftp.setDataTimeout(timeout)
    fun setControlEncoding(encoding: String) = ftp.setControlEncoding(encoding)
    fun setAutodetectUTF8(on: Boolean) = ftp.setAutodetectUTF8(on)
    fun setUseEPSVwithIPv4(on: Boolean) = ftp.setUseEPSVwithIPv4(on)
    /**
     * Entries map one to one and nulls stay null, so the array keeps the library's length and
     * order.
     */
    fun listFiles(path: String): Array<FtpFile?> = ftp.listFiles(path).map { it?.let(::FtpFile) }.toTypedArray()
    fun mlistDir(path: String): Array<FtpFile?> = ftp.mlistDir(path).map { it?.let(::FtpFile) }.toTypedArray()
    fun mlistFile(path: String): FtpFile? = ftp.mlistFile(path)?.let(::FtpFile)
    fun getSize(path: String): String? = ftp.getSize(path)
    fun makeDirectory(path: String) = ftp.makeDirectory(path)
    fun removeDirectory(path: String) = ftp.removeDirectory(path)
    fun deleteFile(path: String) = ftp.deleteFile(path)
    fun rename(from: String, to: String) = ftp.rename(from, to)
    fun setRestartOffset(offset: Long) = ftp.setRestartOffset(offset)
    /**
     * For the stream methods, call completePendingCommand once the returned stream is closed, and
     * before sending the next command. A null stream means the server refused the transfer.
     */
    fun retrieveFileStream(path: String): InputStream? = ftp.retrieveFileStream(path)
    fun storeFileStream(path: String): OutputStream? = ftp.storeFileStream(path)
    fun appendFileStream(path: String): OutputStream? = ftp.appendFileStream(path)
    fun completePendingCommand() = ftp.completePendingCommand()
    fun setModificationTime(path: String, time: String) = ftp.setModificationTime(path, time)
}
