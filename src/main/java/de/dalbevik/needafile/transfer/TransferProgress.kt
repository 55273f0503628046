package de.dalbevik.needafile.transfer

/** Progress callback for a transfer. */
data class TransferProgress(
    val fileName: String,
    val fileIndex: Int,
    val fileCount: Int,
    val bytesDone: Long,
    val bytesTotal: Long,
    /** Items finished so far. */
    val itemsDone: Int = 0,
)
