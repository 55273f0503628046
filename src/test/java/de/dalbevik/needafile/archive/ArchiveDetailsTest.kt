package de.dalbevik.needafile.archive

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.CRC32
import kotlin.random.Random

/** How the inspector tells locked formats apart (the details as the info card shows them: FileInfoCardTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class ArchiveDetailsTest {
    @get:Rule val temp = TemporaryFolder()

    private fun sources() = File(temp.root, "docs").apply {
        File(this, "sub").mkdirs()
        File(this, "a.txt").writeText("hello archive")
        File(this, "sub/b.txt").writeText("nested")
    }

    private fun sevenZip(name: String, hideNames: Boolean) = File(temp.root, name).also {
        SevenZipArchiver.create(listOf(sources().path), it.path, "right", hideNames, 5, solid = true)
    }

    private fun file(name: String, vararg parts: ByteArray) = File(temp.root, name).apply {
        writeBytes(parts.fold(ByteArray(0)) { all, part -> all + part } + Random(1).nextBytes(256))
    }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun lockedRarAndSevenZipAreToldApart() {
        // RAR 4: marker block, then a main header flagged "headers encrypted" (0x0080), its CRC16 first
        val main = bytes(0x73, 0x80, 0x00, 0x0D, 0x00, 0, 0, 0, 0, 0, 0)
        val crc16 = CRC32().apply { update(main) }.value.toInt()
        val rar4 = file("old.rar", bytes(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00), bytes(crc16, crc16 shr 8), main)
        // RAR 5: signature, then an archive encryption header (type 4: version 0, no check value, KDF 15, salt)
        val header = bytes(21, 4, 0, 0, 0, 15) + Random(2).nextBytes(16)
        val crc32 = CRC32().apply { update(header) }.value.toInt()
        val rar5 = file("new.rar", bytes(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x01, 0x00), bytes(crc32, crc32 shr 8, crc32 shr 16, crc32 shr 24), header)

        val old = ArchiveInspector.inspect(rar4.path)
        assertEquals(ArchiveEncryption.RarAes(128, true) to 4, old.encryption to old.formatVersion)
        val new = ArchiveInspector.inspect(rar5.path)
        assertEquals(ArchiveEncryption.RarAes(256, true) to 5, new.encryption to new.formatVersion)
        assertEquals(ArchiveEncryption.SevenZipAes(true, null), ArchiveInspector.inspect(sevenZip("hidden.7z", true).path).encryption)
        // with readable names, the method tells the key derivation's cycles and loses its cipher token
        val open = ArchiveInspector.inspect(sevenZip("open.7z", false).path)
        assertEquals(ArchiveEncryption.SevenZipAes(false, 19), open.encryption)
        assertEquals(false, open.method!!.contains("AES"))
    }
}
