/*
 * Seals a small JSON payload with BackupCrypto and checks the header, that the plaintext is not
 * visible, and that decryption returns it byte for byte. It then maps each kind of bad input to
 * the message resource of its BackupException. A wrong password and a changed last byte both give
 * wrong_password. Unsealed bytes and a copy cut to 10 bytes both give not_a_backup. Setting the
 * byte at index 4 to 2 gives newer_version.
 */
package de.dalbevik.needafile.backup

import de.dalbevik.needafile.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BackupCryptoTest {
    /**
     * Returns 0 when block throws nothing; generated resource IDs are never 0, so 0 can't match
     * any expected refusal.
     */
    private fun refusal(block: () -> Unit): Int = try {
        block()
        0
    } catch (e: BackupException) {
        e.messageRes
    }

    @Test
    fun aSealedBackupOpensOnlyWithItsPasswordAndUntouched() {
        val json = "{\"app\":\"needafile\",\"format\":1}".toByteArray()
        val sealed = BackupCrypto.encrypt(json, "correct horse".toCharArray())
        assertTrue(BackupCrypto.hasBackupHeader(sealed))
        // ISO-8859-1 maps each byte to one char, so the search would find the plaintext if its
        // bytes were stored unchanged.
        assertFalse(String(sealed, Charsets.ISO_8859_1).contains("needafile"))
        assertArrayEquals(json, BackupCrypto.decrypt(sealed, "correct horse".toCharArray()))

        assertEquals(R.string.backup_error_wrong_password, refusal { BackupCrypto.decrypt(sealed, "wrong".toCharArray()) })
        val flipped = sealed.copyOf().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        // A single changed byte is refused as if the password were wrong, so tampering and a wrong
        // password look the same.
        assertEquals(R.string.backup_error_wrong_password, refusal { BackupCrypto.decrypt(flipped, "correct horse".toCharArray()) })
        assertEquals(R.string.backup_error_not_a_backup, refusal { BackupCrypto.decrypt(json, "x".toCharArray()) })
        assertEquals(R.string.backup_error_not_a_backup, refusal { BackupCrypto.decrypt(sealed.copyOf(10), "x".toCharArray()) })
        val newer = sealed.copyOf().also { it[4] = 2 }
        // The header is rejected before the password "x" is tried.
        assertEquals(R.string.backup_error_newer_version, refusal { BackupCrypto.decrypt(newer, "x".toCharArray()) })
    }
}
