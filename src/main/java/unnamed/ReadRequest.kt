package unnamed

import com.hierynomus.mssmb2.messages.SMB2ReadRequest

/** smbj's SMB2ReadRequest, as SmbManager builds it (the Java ReadRequest is a copy from another smbj version). */
class ReadRequest(dialect: SmbDialect, fileId: FileId, sessionId: Long, treeId: Long, offset: Long, length: Int) :
    SMB2ReadRequest(dialect.real(), fileId.real, sessionId, treeId, offset, length)
