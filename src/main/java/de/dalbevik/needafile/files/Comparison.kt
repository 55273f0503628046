package de.dalbevik.needafile.files

/** Result of comparing files by checksum. */
internal sealed interface Comparison {
    /** The checksums differ. */
    data object NoMatch : Comparison

    /** No checksum was available to compare. */
    data object NoChecksum : Comparison

    /** The checksums computed with [algorithm] agree. */
    data class Match(val algorithm: ChecksumAlgorithm) : Comparison
}
