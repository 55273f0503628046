package de.dalbevik.needafile.archive

/**
 * How an archive's contents are encrypted.
 *
 * [None] is the unencrypted case. Otherwise a particular subtype carries the parameters for that
 * archive's format, so only fields that exist for the format can be read.
 *
 * Key sizes are given in bits.
 */
public sealed interface ArchiveEncryption {

    /** Whether this scheme encrypts the file names. */
    public val hidesFileNames: Boolean
        get() = when (this) {
            is ArchiveEncryption.SevenZipAes -> fileNamesEncrypted
            is ArchiveEncryption.RarAes -> fileNamesEncrypted
            is ArchiveEncryption.None,
            is ArchiveEncryption.ZipAes,
            is ArchiveEncryption.ZipCrypto,
            -> false
        }

    /** The archive's contents are not encrypted. */
    public data object None : ArchiveEncryption

    /** AES encryption in a ZIP archive. */
    public data class ZipAes(
        val keyBits: Int,
        val version: Int,
    ) : ArchiveEncryption

    /** Legacy ZIP "ZipCrypto" encryption; carries no key parameters. */
    public data object ZipCrypto : ArchiveEncryption

    /**
     * 7z AES. [fileNamesEncrypted] tells whether the names are hidden; [cyclesPower] is the
     * key-derivation cycles power, or null when it is not known.
     */
    public data class SevenZipAes(
        val fileNamesEncrypted: Boolean,
        val cyclesPower: Int?,
    ) : ArchiveEncryption

    /**
     * RAR AES. [fileNamesEncrypted] tells whether the names are hidden.
     */
    public data class RarAes(
        val keyBits: Int,
        val fileNamesEncrypted: Boolean,
    ) : ArchiveEncryption
}
