package unnamed

import org.apache.commons.net.ftp.FTPFile
import java.util.Calendar

/** Commons Net's FTPFile, read into the fields that listings use. */
class FtpFile(file: FTPFile) {
    @JvmField val name: String = file.name ?: ""
    @JvmField val type: Int = file.type
    @JvmField val size: Long = file.size
    @JvmField val timestamp: Calendar? = file.timestamp
}
